package app.measurement;

import android.os.Bundle;

/**
 * Captures an event's arguments so it can be logged later on the worker thread; all fields are
 * final, so the task runs with the values given at construction.
 */
public final class DeferredEventTask implements Runnable {
  public final AppMeasurementImpl owner;
  public final String name;

  public final String origin;
  public final Bundle params;
  public final long timestamp;
  public final boolean isAuto;
  public final boolean isInternal;
  public final boolean isRealtime;

  public DeferredEventTask(AppMeasurementImpl paramAppMeasurementImpl, String paramString1, String paramString2,
      long paramLong, Bundle paramBundle, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3) {
    this.name = paramString1;
    this.origin = paramString2;
    this.timestamp = paramLong;
    this.params = paramBundle;
    this.isAuto = paramBoolean1;
    this.isInternal = paramBoolean2;
    this.isRealtime = paramBoolean3;
    owner = paramAppMeasurementImpl;
  }

  @Override
  public final void run() {
    // Passes the values in the same order they were captured.
    this.owner.handleEvent(this.name, this.origin, this.timestamp, this.params, this.isAuto, this.isInternal,
        this.isRealtime);
  }
}
