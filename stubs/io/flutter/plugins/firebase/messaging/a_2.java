// Stands in for the job intent service: its job engine (N), local work list (R), and c, which ends a processing run.
package io.flutter.plugins.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import jobengine.JobEngine;

public abstract class a_2 extends Service {
    public JobEngine N;
    public final List<Object> R = new ArrayList<>();
    public boolean processing;

    public void c() {
        processing = false;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }
}
