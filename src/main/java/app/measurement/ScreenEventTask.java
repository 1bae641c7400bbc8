/*
 * Runs one of three actions chosen by kind, on a host whose type depends on that kind: a zzig for
 * 0, an AppMeasurementImpl for 1 and a ScreenViewTracker otherwise. The three Object fields and
 * the host are cast inside each branch, so callers must pass the matching types or run throws
 * ClassCastException.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzig;

public final class ScreenEventTask implements Runnable {
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final long time;

    public final Object host;

     public ScreenEventTask(Object host, Object pair, Object screenName, Object eventName, long time, int kind) {
        this.kind = kind;
        this.first = pair;
        this.second = screenName;
        this.third = eventName;
        this.time = time;
        this.host = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            // Updates the current key and screen on the measurement component; the executor's
            // thread check runs before either field changes.
            case 0: {
                final zzig binder = (zzig) host;
                final String value = (String) first;
                final String s = (String) second;
                // With no first value, the key is set and the screen cleared only when no key is
                // held yet or the held key equals the new one; a different held key is left in
                // place.
                if (value == null) {
                    AppMeasurementImpl2 appMeasurementImpl2 = binder.measurement;
                    appMeasurementImpl2.getExecutor().checkThread();
                    final String t0 = appMeasurementImpl2.currentKey;
                    if (t0 == null || t0.equals(s)) {
                        appMeasurementImpl2.currentKey = s;
                        appMeasurementImpl2.currentScreen = null;
                    }
                }
                else {
                    // Otherwise a ScreenInfo built from the time, third and first replaces the
                    // screen, and the key is set whatever it held before.
                    final String s2 = (String) third;
                    final long time = this.time;
                    final ScreenInfo screenInfo = new ScreenInfo(time, s2, value);
                    AppMeasurementImpl2 measurement = binder.measurement;
                    measurement.getExecutor().checkThread();
                    final String t2 = measurement.currentKey;
                    if (t2 != null && t2.equals(s)) {}
                    measurement.currentKey = s;
                    measurement.currentScreen = screenInfo;
                }
                break;
            }
            case 1: {
                final AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) host;
                // Arguments go in a different order from the fields: time, then third, then first
                // and second as strings.
                appMeasurementImpl.recordValue(this.time, third, (String) first, (String) second);
                break;
            }
            default: {
                final ScreenViewTracker tracker = (ScreenViewTracker) host;
                final Bundle bundle = (Bundle) first;
                // screen_name and screen_class are removed from the caller's own bundle before it
                // becomes screen_view parameters, so the bundle that was passed in is changed.
                bundle.remove("screen_name");
                bundle.remove("screen_class");
                final Bundle params = tracker.getHelper().prepareParams("screen_view", bundle, null, false);
                // second and third are passed as two ScreenInfo values, together with the time and
                // true.
                tracker.logScreenChange((ScreenInfo) second, (ScreenInfo) third, this.time, true, params);
            }
        }

    }
}
