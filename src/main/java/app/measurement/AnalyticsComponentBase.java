/*
 * Base class for measurement components that share one MeasurementRuntime. It keeps the runtime in
 * base and offers shortcuts to the thread check, logger, persisted state, frontend and utilities.
 * The typed getters read a field from the runtime and check it before returning it:
 * ensureInitialized for most fields, ensureActive for the scheduler.
 */
package app.measurement;

import core.Component;

public abstract class AnalyticsComponentBase extends Component {
  public final MeasurementRuntime base;

  public AnalyticsComponentBase(MeasurementRuntime runtime) {
    super(runtime);
    // base is the same object as the inherited runtime field but already typed, so utils() reads
    // it without a cast.
    this.base = runtime;
  }

  public final void checkOnWorkerThread() {
    checkThread();
  }

  public final AppLogger logger() {
    return log();
  }

  public final PersistedState preferences() {
    return getPersistedState();
  }

  public final AppMeasurementImpl frontend() {
    return getAnalytics();
  }

  public final MeasurementUtils utils() {
    return base.utils;
  }

  @Override
  public final void checkThread() {
    WorkerScheduler scheduler = ((MeasurementRuntime) runtime).scheduler;
    MeasurementRuntime.ensureActive(scheduler);
    scheduler.checkThread();
  }

  public final AppMeasurementImpl getAnalytics() {
    AppMeasurementImpl analytics = ((MeasurementRuntime) runtime).analytics;
    MeasurementRuntime.ensureInitialized(analytics);
    return analytics;
  }

  public final ScreenViewTracker getScreenViewTracker() {
    ScreenViewTracker screenViewTracker = ((MeasurementRuntime) runtime).screenViewTracker;
    MeasurementRuntime.ensureInitialized(screenViewTracker);
    return screenViewTracker;
  }

  public final EventManager getEventManager() {
    EventManager eventManager = ((MeasurementRuntime) runtime).eventManager;
    MeasurementRuntime.ensureInitialized(eventManager);
    return eventManager;
  }
}
