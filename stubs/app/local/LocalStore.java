// Stand-in for the document store's local store: the garbage it holds and the collection delay.
package app.local;

import java.util.HashSet;

public final class LocalStore {
    public static final long collectionDelay = 300000L;
    public final HashSet<Object> garbage = new HashSet<>();
}
