/*
 * Stores the arguments of one event call as a Runnable so the call can be queued and run later;
 * run() passes every field unchanged to owner.handleEvent.
 */
package app.measurement;

import android.os.Bundle;

public final class DeferredEventTask implements Runnable {
  public final AppMeasurementImpl owner;
  public final String name;

  public final String origin;
  public final Bundle params;
  public final long timestamp;
  public final boolean isAuto;
  public final boolean isInternal;
  public final boolean isRealtime;

  public DeferredEventTask(AppMeasurementImpl owner, String name, String origin,
      long timestamp, Bundle params, boolean isAuto, boolean isInternal, boolean isRealtime) {
    this.name = name;
    this.origin = origin;
    this.timestamp = timestamp;
    this.params = params;
    this.isAuto = isAuto;
    this.isInternal = isInternal;
    this.isRealtime = isRealtime;
    this.owner = owner;
  }

  @Override
  public final void run() {
    this.owner.handleEvent(this.name, this.origin, this.timestamp, this.params, this.isAuto, this.isInternal,
        this.isRealtime);
  }
}
