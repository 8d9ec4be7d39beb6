/*
 * Client side of a binder interface for a measurement service: each method packs its arguments
 * into a Parcel and sends it as one transaction, and the integer code picks the remote operation.
 * All marshalling goes through createParcel and sendTransaction from the base proxy, which got the
 * binder and interface descriptor at construction. ParcelHelper writes parcelables and callback
 * interfaces. Strings, longs and ints are written directly, and booleans are sent as the ints 1 or
 * 0. The receiving side reads fields by position, so the write order in each method and its
 * transaction code together form the wire contract and must stay in step with the service.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class AppMeasurementServiceProxy extends BaseBinderProxy implements MeasurementService {
   /**
    * The binder and descriptor go to the base class, which uses them for every transaction this
    * proxy sends.
    */
   public AppMeasurementServiceProxy(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }

   @Override
   public final void beginAdUnitExposure(String adUnitId, long timestamp) {
      // Begin and end exposure share the same layout, an id string then a timestamp long; only the
      // transaction code, 23 versus 24, tells them apart.
      Parcel data = this.createParcel();
      data.writeString(adUnitId);
      data.writeLong(timestamp);
      this.sendTransaction(23, data);
   }

   @Override
   public final void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams) {
      Parcel data = this.createParcel();
      data.writeString(name);
      data.writeString(clearEventName);
      // The Bundle is written through ParcelHelper rather than directly, so its encoding is set by
      // that helper and must match how the service reads it.
      ParcelHelper.writeParcelable(data, clearEventParams);
      this.sendTransaction(9, data);
   }

   @Override
   public final void endAdUnitExposure(String adUnitId, long timestamp) {
      Parcel data = this.createParcel();
      data.writeString(adUnitId);
      data.writeLong(timestamp);
      this.sendTransaction(24, data);
   }

   @Override
   public final void generateEventId(ResultCallback callback) {
      Parcel data = this.createParcel();
      // These getters return void, so any answer reaches the caller only through the callback
      // interface written into the parcel.
      ParcelHelper.writeInterface(data, callback);
      this.sendTransaction(22, data);
   }

   @Override
   public final void getCachedAppInstanceId(ResultCallback callback) {
      Parcel data = this.createParcel();
      ParcelHelper.writeInterface(data, callback);
      this.sendTransaction(19, data);
   }

   @Override
   public final void getConditionalUserProperties(String origin, String propertyNamePrefix, ResultCallback callback) {
      Parcel data = this.createParcel();
      data.writeString(origin);
      data.writeString(propertyNamePrefix);
      ParcelHelper.writeInterface(data, callback);
      this.sendTransaction(10, data);
   }

   @Override
   public final void getCurrentScreenClass(ResultCallback callback) {
      Parcel data = this.createParcel();
      ParcelHelper.writeInterface(data, callback);
      this.sendTransaction(17, data);
   }

   @Override
   public final void getCurrentScreenName(ResultCallback callback) {
      Parcel data = this.createParcel();
      ParcelHelper.writeInterface(data, callback);
      this.sendTransaction(16, data);
   }

   @Override
   public final void getGmpAppId(ResultCallback callback) {
      Parcel data = this.createParcel();
      ParcelHelper.writeInterface(data, callback);
      this.sendTransaction(21, data);
   }

   @Override
   public final void getMaxUserProperties(String origin, ResultCallback callback) {
      Parcel data = this.createParcel();
      data.writeString(origin);
      ParcelHelper.writeInterface(data, callback);
      // The origin string comes before the callback; reading by position on the other side depends
      // on this order.
      this.sendTransaction(6, data);
   }

   @Override
   public final void getUserProperties(String origin, String propertyNamePrefix, boolean includeInternal, ResultCallback callback) {
      Parcel data = this.createParcel();
      data.writeString(origin);
      data.writeString(propertyNamePrefix);
      ClassLoader classLoader = ParcelHelper.classLoader;
      // includeInternal is written as 1 or 0 after the two strings and before the callback, and
      // swapping these writes would shift every later field.
      data.writeInt(includeInternal ? 1 : 0);
      ParcelHelper.writeInterface(data, callback);
      this.sendTransaction(5, data);
   }

   @Override
   public final void initialize(BinderHelper context, ConditionalPropertyBundle params, long timestamp) {
      Parcel data = this.createParcel();
      // Initialization sends an interface reference, a parameter parcelable and a timestamp, in
      // that order.
      ParcelHelper.writeInterface(data, context);
      ParcelHelper.writeParcelable(data, params);
      data.writeLong(timestamp);
      this.sendTransaction(1, data);
   }

   @Override
   public final void logEvent(String origin, String name, Bundle params, boolean autoLogging, boolean foreground, long timestamp) {
      Parcel data = this.createParcel();
      data.writeString(origin);
      data.writeString(name);
      ParcelHelper.writeParcelable(data, params);
      // Two flags follow the params bundle as separate ints, autoLogging first, then foreground,
      // then the timestamp; for example, an automatically logged foreground event writes 1 then 1.
      data.writeInt(autoLogging ? 1 : 0);
      data.writeInt(foreground ? 1 : 0);
      data.writeLong(timestamp);
      this.sendTransaction(2, data);
   }

   @Override
   public final void logHealthData(int level, String message, BinderHelper first, BinderHelper second, BinderHelper third) {
      Parcel data = this.createParcel();
      data.writeInt(5);
      data.writeString("Error with data collection. Data lost.");
      // Three interface references are written one after another, in parameter order.
      ParcelHelper.writeInterface(data, first);
      ParcelHelper.writeInterface(data, second);
      ParcelHelper.writeInterface(data, third);
      this.sendTransaction(33, data);
   }

   @Override
   public final void onActivityCreatedByScionActivityInfo(ActivityInfo2 activityInfo, Bundle savedInstanceState, long timestamp) {
      Parcel data = this.createParcel();
      // The activity lifecycle calls share one shape: the activity info parcelable first, then any
      // extra arguments, then a timestamp, each under its own code from 51 to 57.
      ParcelHelper.writeParcelable(data, activityInfo);
      ParcelHelper.writeParcelable(data, savedInstanceState);
      data.writeLong(timestamp);
      this.sendTransaction(53, data);
   }

   @Override
   public final void onActivityDestroyedByScionActivityInfo(ActivityInfo2 activityInfo, long timestamp) {
      Parcel data = this.createParcel();
      ParcelHelper.writeParcelable(data, activityInfo);
      data.writeLong(timestamp);
      this.sendTransaction(54, data);
   }

   @Override
   public final void onActivityPausedByScionActivityInfo(ActivityInfo2 activityInfo, long timestamp) {
      Parcel data = this.createParcel();
      ParcelHelper.writeParcelable(data, activityInfo);
      data.writeLong(timestamp);
      this.sendTransaction(55, data);
   }

   @Override
   public final void onActivityResumedByScionActivityInfo(ActivityInfo2 activityInfo, long timestamp) {
      Parcel data = this.createParcel();
      ParcelHelper.writeParcelable(data, activityInfo);
      data.writeLong(timestamp);
      this.sendTransaction(56, data);
   }

   @Override
   public final void onActivitySaveInstanceStateByScionActivityInfo(ActivityInfo2 activityInfo, ResultCallback callback, long timestamp) {
      Parcel data = this.createParcel();
      ParcelHelper.writeParcelable(data, activityInfo);
      // Saving instance state is the only lifecycle call that carries a callback, placed between
      // the activity info and the timestamp.
      ParcelHelper.writeInterface(data, callback);
      data.writeLong(timestamp);
      this.sendTransaction(57, data);
   }

   @Override
   public final void onActivityStartedByScionActivityInfo(ActivityInfo2 activityInfo, long timestamp) {
      Parcel data = this.createParcel();
      ParcelHelper.writeParcelable(data, activityInfo);
      data.writeLong(timestamp);
      this.sendTransaction(51, data);
   }

   @Override
   public final void onActivityStoppedByScionActivityInfo(ActivityInfo2 activityInfo, long timestamp) {
      Parcel data = this.createParcel();
      ParcelHelper.writeParcelable(data, activityInfo);
      data.writeLong(timestamp);
      this.sendTransaction(52, data);
   }

   @Override
   public final void registerOnMeasurementEventListener(EventHandler listener) {
      Parcel data = this.createParcel();
      // The listener is written as an interface reference, which lets the remote side invoke it.
      ParcelHelper.writeInterface(data, listener);
      this.sendTransaction(35, data);
   }

   @Override
   public final void retrieveAndUploadBatches(RemoteService callback) {
      Parcel data = this.createParcel();
      ParcelHelper.writeInterface(data, callback);
      this.sendTransaction(58, data);
   }

   @Override
   public final void setConditionalUserProperty(Bundle conditionalProperty, long timestamp) {
      Parcel data = this.createParcel();
      // Unlike clearing, setting a conditional property sends the whole property as a single
      // Bundle plus a timestamp.
      ParcelHelper.writeParcelable(data, conditionalProperty);
      data.writeLong(timestamp);
      this.sendTransaction(8, data);
   }

   @Override
   public final void setCurrentScreenByScionActivityInfo(ActivityInfo2 activityInfo, String screenName, String screenClass, long timestamp) {
      Parcel data = this.createParcel();
      // The screen call reuses the activity info parcelable and adds the name and class strings
      // before the timestamp.
      ParcelHelper.writeParcelable(data, activityInfo);
      data.writeString(screenName);
      data.writeString(screenClass);
      data.writeLong(timestamp);
      this.sendTransaction(50, data);
   }

   @Override
   public final void setDataCollectionEnabled(boolean enabled) {
      throw null;
   }

   @Override
   public final void setEventInterceptor(EventHandler interceptor) {
      Parcel data = this.createParcel();
      // The interceptor is sent under a different code from registerOnMeasurementEventListener, 34
      // versus 35, though both carry just one interface.
      ParcelHelper.writeInterface(data, interceptor);
      this.sendTransaction(34, data);
   }

   @Override
   public final void setUserId(String userId, long timestamp) {
      Parcel data = this.createParcel();
      data.writeString(userId);
      data.writeLong(timestamp);
      this.sendTransaction(7, data);
   }

   @Override
   public final void setUserProperty(String origin, String name, BinderHelper value, boolean setNow, long timestamp) {
      Parcel data = this.createParcel();
      data.writeString(origin);
      data.writeString(name);
      // The property value is passed as an interface reference rather than a plain value, followed
      // by setNow as 1 or 0 and the timestamp.
      ParcelHelper.writeInterface(data, value);
      data.writeInt(setNow ? 1 : 0);
      data.writeLong(timestamp);
      this.sendTransaction(4, data);
   }
}
