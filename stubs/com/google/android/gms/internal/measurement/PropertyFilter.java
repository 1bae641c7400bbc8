// Stand-in for the measurement SDK's property filter message: its filter id.
package com.google.android.gms.internal.measurement;

public final class PropertyFilter {
    private final int id;

    public PropertyFilter(final int id) {
        this.id = id;
    }

    public int getFilterId() {
        return id;
    }
}
