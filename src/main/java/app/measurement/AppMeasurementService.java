/*
 * Declares the measurement operations offered to callers: beginning and ending sessions, logging
 * and recording events, and setting default event parameters. It also declares lookups of
 * identifiers, screen data, user properties and conditional user properties.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementService {
    void beginSession(String str);

    void endSession(String str);

    long generateEventId();

    String getAppInstanceId();

    String getCurrentScreenClass();

    String getCurrentScreenName();

    List getConditionalUserProperties(String str, String str2);

    String getGmpAppId();

    int getMaxUserProperties(String str);

    Map getUserProperties(String str, String str2, boolean z);

    void logEvent(String str, String str2, Bundle bundle);

    void recordEvent(String str, String str2, Bundle bundle);

    void setDefaultEventParameters(Bundle bundle);
}
