// Stand-in for the document store's local store targets: each target by id, each id by target, the keys targets hold, the persistence.
package app.local;

import android.util.SparseArray;

import com.google.android.gms.internal.auth.m_2;

import java.util.HashMap;

public final class TargetRegistry {
    public final SparseArray<TargetState> targets = new SparseArray<>();
    public final HashMap<Object, Integer> targetIds = new HashMap<>();
    public final ReferenceSet localStore = new ReferenceSet();
    public final m_2 delegate = new m_2();
}
