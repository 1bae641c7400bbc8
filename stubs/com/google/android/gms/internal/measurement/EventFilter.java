// Stand-in for the measurement SDK's event filter message: its filter id and its restart-list flag.
package com.google.android.gms.internal.measurement;

public final class EventFilter {
    private final int id;
    private final boolean restartsList;

    public EventFilter(final int id, final boolean restartsList) {
        this.id = id;
        this.restartsList = restartsList;
    }

    public int getFilterId() {
        return id;
    }

    public boolean restartsList() {
        return restartsList;
    }
}
