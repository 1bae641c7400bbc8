package app.measurement;

import core.Component;

/**
 * Base for analytics components; each getter fails fast if the shared component is not initialized
 * yet.
 */
public abstract class AnalyticsComponentBase extends Component {
  public AnalyticsComponentBase(MeasurementRuntime runtime) {
    super(runtime);
  }

  @Override
  public final void checkThread() {
    // Confirms the scheduler is active before checking that the caller is on its thread.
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
