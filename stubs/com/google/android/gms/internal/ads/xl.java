// Stands in for the ads SDK's options builder: kind 1 builds store options, kind 2 registry options.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.settings.Settings;
import app.storeconfig.Config;

import java.util.HashMap;

public final class xl {
    public final Object N;
    public final boolean O;
    public final Context P;
    public final HashMap Q = new HashMap();
    public final Object R;

    public xl(final Context context, final int kind) {
        this.N = null;
        this.O = false;
        this.P = context.getApplicationContext();
        this.R = kind == 2 ? new Settings() : new Config();
    }
}
