// Stands in for the messaging plug-in's JobIntentService: its job engine, local work queue, and the end of a processing run.
package io.flutter.plugins.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import jobengine.JobEngine;

public abstract class JobIntentService extends Service {
    public JobEngine mJobImpl;
    public final List<Object> mCompatQueue = new ArrayList<>();
    public boolean processing;

    public void processorFinished() {
        processing = false;
    }

    /**
     * Always null here; the real service returns its job engine's binder when it has one.
     */
    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }
}
