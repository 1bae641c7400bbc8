// Stand-in for the audio service plug-in's service: its instance, notification state and notification.
package com.ryanheise.audioservice;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AudioService extends Service {
    public static AudioService k0;
    public boolean g0;

    @Override
    public void onCreate() {
        super.onCreate();
        k0 = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public Notification g() {
        return new Notification.Builder(this, "audio_service").setSmallIcon(android.R.drawable.ic_media_play).build();
    }
}
