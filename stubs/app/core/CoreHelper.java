// Stand-in for an obfuscated many-role helper: holds the persistence a migration runs on, and reads network capabilities.
package app.core;

import android.net.NetworkCapabilities;

import java.util.ArrayList;

public final class CoreHelper {
    public final Object target;

    public CoreHelper(Object target) {
        this.target = target;
    }

    public static ArrayList<String> toNetworkStatus(NetworkCapabilities capabilities) {
        ArrayList<String> types = new ArrayList<>();
        if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            types.add("none");
            return types;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            types.add("wifi");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            types.add("ethernet");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            types.add("vpn");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            types.add("mobile");
        }
        if (types.isEmpty()) {
            types.add("other");
        }
        return types;
    }
}
