// Stands in for the ads SDK's flag store: reads a flag's current value.
package app.adsclient;

import com.google.android.gms.internal.ads.O6_2;

public final class AdsFlags {
    public Object a(final O6_2 flag) {
        return flag.value;
    }

    public Object get(final O6_2 flag) {
        return a(flag);
    }
}
