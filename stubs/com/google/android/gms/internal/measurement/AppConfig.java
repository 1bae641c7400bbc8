// Stand-in for the measurement SDK's app config message: an optional part that holds a list.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class AppConfig {
    private final AppConfig part;
    private final List<?> items;

    public AppConfig(final AppConfig part, final List<?> items) {
        this.part = part;
        this.items = items;
    }

    public boolean hasPart() {
        return part != null;
    }

    public AppConfig getPart() {
        return part;
    }

    public List<?> getItems() {
        return items;
    }
}
