/*
 * Listens to shared preferences and reacts only to changes of IABTCF_TCString: it logs a debug
 * line and schedules the owner's consent update task after 500 ms.
 */
package app.measurement;

import android.content.SharedPreferences;

import common.Checks;

public final class TcStringPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
  public AppMeasurementImpl owner;

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    if ("IABTCF_TCString".equals(key)) {
      AppMeasurementImpl appMeasurementImpl = owner;
      appMeasurementImpl.log().debug.log("IABTCF_TCString change picked up in listener.");
      // owner and its consentUpdateTask must be set before a change arrives; checkNotNull enforces
      // the task.
      Checks.checkNotNull(appMeasurementImpl.consentUpdateTask);
      appMeasurementImpl.consentUpdateTask.schedule(500L);
    }
  }
}
