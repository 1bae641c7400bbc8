/*
 * Binder interface (it extends IInterface) for the measurement service. Most calls take an
 * AppMetadata that describes the calling app. Some calls change state, such as sessions, events,
 * user attributes, reset, foreground and background. Others read data back as lists, an id, an
 * info object or bytes.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IMeasurementService extends IInterface {
  void beginSession(
      AppMetadata appMetadata);

  void endSession(
      AppMetadata appMetadata);

  String getAppInstanceId(
      AppMetadata appMetadata);

  List getConditionalProperties(
      String origin,
      String str2,
      String name);

  List getUserProperties(
      String origin,
      String str2,
      AppMetadata appMetadata);

  List getUserAttributes(
      String origin,
      String appId,
      boolean setting,
      AppMetadata appMetadata);

  void logEvent(
      ConditionalUserProperty evt,
      AppMetadata appMetadata);

  List getUserPropertiesByName(String str, String str2, String str3, boolean z);

  void logTimedEvent(long timestamp, String appId, String eventName, String params);

  void setUserAttribute(AppMetadata appMetadata, EventSettings usp);

  /**
   * Nothing is returned; results arrive through the IResultCallback.
   */
  void requestData(AppMetadata appMetadata, Bundle bundle, IResultCallback iResultCallback);

  void setEventParams(Bundle bundle, AppMetadata appMetadata);

  void resetData(AppMetadata appMetadata);

  AppInstanceInfo getAppInstanceInfo(AppMetadata appMetadata);

  void onAppBackground(AppMetadata appMetadata);

  List getSessionEvents(Bundle bundle, AppMetadata appMetadata);

  void onDisconnect(AppMetadata appMetadata);

  void storeEvent(UserAttribute userAttribute, AppMetadata appMetadata);

  void onAppForeground(AppMetadata appMetadata);

  void startSession(
      AppMetadata appMetadata);

  void uploadBatch(EventBatch sal, AppMetadata appMetadata);

  byte[] getAppInstanceBytes(EventBatch sal, String appId);

  void registerListener(
      AppMetadata appMetadata,
      IntListParcel listIntegerParcelable, ResultCallback callback);
}
