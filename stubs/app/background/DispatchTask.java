// Stands in for the measurement service's task that stores an app's event in the service's local database.
package app.background;

import android.content.ContentValues;
import android.os.Bundle;

import app.dispatch.Dispatcher;
import app.measurement.AppMeasurementImpl2;

public final class DispatchTask implements Runnable {
    private final Dispatcher owner;
    private final String appId;
    private final String name;

    public DispatchTask(final Dispatcher owner, final String appId, final String name, final Bundle params, final int kind) {
        this.owner = owner;
        this.appId = appId;
        this.name = name;
    }

    @Override
    public void run() {
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("name", name);
        ((AppMeasurementImpl2) owner.data).database.getWritableDatabase().insert("events", null, values);
    }
}
