/*
 * Runnable that carries a long value whose meaning depends on mode. Mode 0 stores the value as the
 * session timeout. Any other mode runs a full analytics reset and uses the value as the reset
 * time. The reset path must run on the worker thread. It clears the event timer, identity store,
 * several persisted fields, the event store and the session tracker, then queues a service call
 * and fetches the instance id again.
 */
package app.measurement;

import android.os.SystemClock;
import android.text.TextUtils;

import core.Component;
import prefs.LongPreference;
import timing.ElapsedTimer;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionResetTask implements Runnable {
  public final int mode;
  public final AppMeasurementImpl owner;
  public final long value;

  public SessionResetTask(AppMeasurementImpl owner, long value, int mode) {
    this.mode = mode;
    this.value = value;
    this.owner = owner;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0: {
        Component component = this.owner;
        LongPreference timeout = component.getPersistedState().sessionTimeout;
        long l = this.value;
        timeout.set(l);
        component.log().verbose.logValue(Long.valueOf(l), "Session timeout duration set");
        break;
      }
      default: {
        AppMeasurementImpl appMeasurementImpl = this.owner;
        appMeasurementImpl.checkThread();
        appMeasurementImpl.ensureStarted();
        appMeasurementImpl.log().verbose.log("Resetting analytics data (FE)");
        EventManager eventManager = appMeasurementImpl.getEventManager();
        eventManager.checkThread();
        ElapsedTimer timer = eventManager.timer;
        ((DelayedPoster) timer.pendingTask).cancel();
        Component component = (EventManager) timer.owner;
        // With resetUsesElapsedTime on, the timer restarts at the current elapsed realtime;
        // otherwise it restarts at 0, and lastTime then copies startTime.
        if (((MeasurementRuntime) component.runtime).config.isEnabled(null, MeasurementFlags.resetUsesElapsedTime)) {
          ((MeasurementRuntime) component.runtime).clock.getClass();
          timer.startTime = SystemClock.elapsedRealtime();
        } else {
          timer.startTime = 0L;
        }
        timer.lastTime = timer.startTime;
        MeasurementRuntime runtime = (MeasurementRuntime) appMeasurementImpl.runtime;
        runtime.getIdentityStore().reset();
        boolean enabled = runtime.isEnabled();
        PersistedState state = appMeasurementImpl.getPersistedState();
        state.resetTime.set(this.value);
        // savedId is cleared only when it holds text, so an already empty value is not written
        // again.
        if (!TextUtils.isEmpty(state.getPersistedState().savedId.get())) {
          state.savedId.set(null);
        }
        state.trackedTime.set(0L);
        state.trackedCount.set(0L);
        Boolean deactivated = ((MeasurementRuntime) state.runtime).config.getBoolean("firebase_analytics_collection_deactivated");
        // Collection state is updated unless the config explicitly sets deactivation to true; a
        // missing value counts as not deactivated.
        if (deactivated == null || !deactivated.booleanValue()) {
          state.updateCollectionState(!enabled);
        }
        state.savedName.set(null);
        state.savedTimestamp.set(0L);
        state.savedParams.put(null);
        ServiceClient client = runtime.getServiceClient();
        client.checkThread();
        client.ensureStarted();
        // The metadata is built before the event store is reset and is then passed, with argument
        // 0, to the queued ServiceCallTask.
        AppMetadata metadata = client.buildAppMetadata(false);
        ((MeasurementRuntime) client.runtime).getEventStore().reset();
        client.enqueue(new ServiceCallTask(client, metadata, 0));
        appMeasurementImpl.getEventManager().sessionTracker.reset();
        appMeasurementImpl.collectionDisabled = !enabled;
        runtime.getServiceClient().fetchInstanceId(new AtomicReference<>());
        break;
      }
    }
  }
}
