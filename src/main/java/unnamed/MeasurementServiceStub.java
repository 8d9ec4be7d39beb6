/*
 * Binder server dispatch for a measurement service. onTransact maps each transaction code to three
 * steps: read the arguments from the incoming parcel in a fixed order, call the concrete service
 * (this cast to MeasurementServiceImpl), and write the reply. Every handled code calls
 * enforceNoDataAvail once its arguments are read and writes the no-exception status before any
 * result. Codes 5 and 13 validate input and check the caller inline, then queue the work and reply
 * at once. Code 24 blocks the binder thread on a scheduled task. Unknown codes return false.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Each case casts this to MeasurementServiceImpl, so a call dispatched on any other subclass fails
 * with ClassCastException.
 */
public abstract class MeasurementServiceStub extends BinderBase implements ConsentAidlService {
    public MeasurementServiceStub(String str) {
        super(str);
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
        switch (code) {
            case 1:
                {
                    EventParcel event = (EventParcel) ParcelHelper.readParcelable(parcel, EventParcel.CREATOR);
                    AppMetadata app = (AppMetadata) ParcelHelper.readParcelable(parcel, AppMetadata.CREATOR);
                    ParcelHelper.enforceNoDataAvail(parcel);
                    ((MeasurementServiceImpl) this).sendEvent(event, app);
                    reply.writeNoException();
                    return true;
                }
            case 2:
                {
                    UserAttributeParcel attribute = (UserAttributeParcel) ParcelHelper.readParcelable(parcel, UserAttributeParcel.CREATOR);
                    AppMetadata app = (AppMetadata) ParcelHelper.readParcelable(parcel, AppMetadata.CREATOR);
                    ParcelHelper.enforceNoDataAvail(parcel);
                    ((MeasurementServiceImpl) this).sendUserAttribute(attribute, app);
                    reply.writeNoException();
                    return true;
                }
            case 4:
                {
                    AppMetadata app = (AppMetadata) ParcelHelper.readParcelable(parcel, AppMetadata.CREATOR);
                    ParcelHelper.enforceNoDataAvail(parcel);
                    ((MeasurementServiceImpl) this).sendAppLaunch(app);
                    reply.writeNoException();
                    return true;
                }
            case 5:
                {
                    EventParcel event = (EventParcel) ParcelHelper.readParcelable(parcel, EventParcel.CREATOR);
                    String packageName = parcel.readString();
                    // This second string is read and dropped only to move past it, so that the
                    // no-data check that follows finds the parcel fully consumed.
                    parcel.readString();
                    ParcelHelper.enforceNoDataAvail(parcel);
                    MeasurementServiceImpl service = (MeasurementServiceImpl) this;
                    // The checks run on the binder thread before anything is queued, so bad input
                    // fails this call itself rather than a later worker task.
                    Checks.notNull(event);
                    Checks.notEmpty(packageName);
                    service.checkCaller(packageName, true);
                    // The work goes to the worker, and the reply is written without waiting for
                    // the event to be sent.
                    service.runOnWorker(new SendEventForTask(service, event, packageName));
                    reply.writeNoException();
                    return true;
                }
            case 6:
                {
                    AppMetadata app = (AppMetadata) ParcelHelper.readParcelable(parcel, AppMetadata.CREATOR);
                    ParcelHelper.enforceNoDataAvail(parcel);
                    ((MeasurementServiceImpl) this).sendMeasurementEnabled(app);
                    reply.writeNoException();
                    return true;
                }
            case 7:
                {
                    AppMetadata app = (AppMetadata) ParcelHelper.readParcelable(parcel, AppMetadata.CREATOR);
                    // Booleans travel as ints: 0 is false and any other value is true.
                    boolean includeInternal = parcel.readInt() != 0;
                    ParcelHelper.enforceNoDataAvail(parcel);
                    ArrayList list = ((MeasurementServiceImpl) this).getAllUserAttributes(app, includeInternal);
                    reply.writeNoException();
                    // The list is written after the status, so the client must read the status
                    // first and then the typed list.
                    reply.writeTypedList(list);
                    return true;
                }
            case 9:
                {
                    EventParcel event = (EventParcel) ParcelHelper.readParcelable(parcel, EventParcel.CREATOR);
                    String packageName = parcel.readString();
                    ParcelHelper.enforceNoDataAvail(parcel);
                    byte[] bytes = ((MeasurementServiceImpl) this).getEventBytes(packageName, event);
                    reply.writeNoException();
                    // The result bytes follow the status as a byte array.
                    reply.writeByteArray(bytes);
                    return true;
                }
            case 10:
                {
                    long id = parcel.readLong();
                    String first = parcel.readString();
                    String second = parcel.readString();
                    String third = parcel.readString();
                    ParcelHelper.enforceNoDataAvail(parcel);
                    ((MeasurementServiceImpl) this).setCurrentScreen(id, first, second, third);
                    reply.writeNoException();
                    return true;
                }
            case 11:
                {
                    AppMetadata app = (AppMetadata) ParcelHelper.readParcelable(parcel, AppMetadata.CREATOR);
                    ParcelHelper.enforceNoDataAvail(parcel);
                    String instanceId = ((MeasurementServiceImpl) this).getAppInstanceId(app);
                    reply.writeNoException();
                    // The instance id string follows the status in the reply.
                    reply.writeString(instanceId);
                    return true;
                }
            case 12:
                {
                    ConditionalPropertyParcel property = (ConditionalPropertyParcel) ParcelHelper.readParcelable(parcel, ConditionalPropertyParcel.CREATOR);
                    AppMetadata app = (AppMetadata) ParcelHelper.readParcelable(parcel, AppMetadata.CREATOR);
                    ParcelHelper.enforceNoDataAvail(parcel);
                    ((MeasurementServiceImpl) this).sendConditionalUserProperty(property, app);
                    reply.writeNoException();
                    return true;
                }
            case 13:
                {
                    ConditionalPropertyParcel property = (ConditionalPropertyParcel) ParcelHelper.readParcelable(parcel, ConditionalPropertyParcel.CREATOR);
                    ParcelHelper.enforceNoDataAvail(parcel);
                    MeasurementServiceImpl service = (MeasurementServiceImpl) this;
                    Checks.notNull(property);
                    // Both the property and its attribute must be non-null, and its package name
                    // non-empty, before the caller check runs.
                    Checks.notNull(property.attribute);
                    Checks.notEmpty(property.packageName);
                    service.checkCaller(property.packageName, true);
                    // The worker gets a new ConditionalPropertyParcel built from the received one,
                    // not the received object itself.
                    ConditionalPropertyParcel copy = new ConditionalPropertyParcel(property);
                    service.runOnWorker(new ConditionalPropertyTask(service, copy));
                    reply.writeNoException();
                    return true;
                }
            case 14:
                {
                    String first = parcel.readString();
                    String second = parcel.readString();
                    ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
                    // Unlike code 7, the flag comes before the AppMetadata here, so the two
                    // layouts can't share reading code.
                    boolean includeInternal = parcel.readInt() != 0;
                    AppMetadata app = (AppMetadata) ParcelHelper.readParcelable(parcel, AppMetadata.CREATOR);
                    ParcelHelper.enforceNoDataAvail(parcel);
                    List list = ((MeasurementServiceImpl) this).getUserAttributes(first, second, includeInternal, app);
                    reply.writeNoException();
                    reply.writeTypedList(list);
                    return true;
                }
            case 15:
                {
                    String first = parcel.readString();
                    String second = parcel.readString();
                    String third = parcel.readString();
                    ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
                    boolean includeInternal = parcel.readInt() != 0;
                    ParcelHelper.enforceNoDataAvail(parcel);
                    // Unlike code 14, this variant takes three strings and no AppMetadata.
                    List list = ((MeasurementServiceImpl) this).getUserAttributesFor(first, second, third, includeInternal);
                    reply.writeNoException();
                    reply.writeTypedList(list);
                    return true;
                }
            case 16:
                {
                    String first = parcel.readString();
                    String second = parcel.readString();
                    AppMetadata app = (AppMetadata) ParcelHelper.readParcelable(parcel, AppMetadata.CREATOR);
                    ParcelHelper.enforceNoDataAvail(parcel);
                    List list = ((MeasurementServiceImpl) this).getConditionalUserProperties(first, second, app);
                    reply.writeNoException();
                    reply.writeTypedList(list);
                    return true;
                }
            case 17:
                {
                    String first = parcel.readString();
                    String second = parcel.readString();
                    String third = parcel.readString();
                    ParcelHelper.enforceNoDataAvail(parcel);
                    // Same shape as code 16 but with three strings in place of the two strings
                    // plus AppMetadata.
                    List list = ((MeasurementServiceImpl) this).getConditionalUserPropertiesFor(first, second, third);
                    reply.writeNoException();
                    reply.writeTypedList(list);
                    return true;
                }
            case 18:
                {
                    AppMetadata app = (AppMetadata) ParcelHelper.readParcelable(parcel, AppMetadata.CREATOR);
                    ParcelHelper.enforceNoDataAvail(parcel);
                    ((MeasurementServiceImpl) this).resetData(app);
                    reply.writeNoException();
                    return true;
                }
            case 19:
                {
                    Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                    AppMetadata app = (AppMetadata) ParcelHelper.readParcelable(parcel, AppMetadata.CREATOR);
                    ParcelHelper.enforceNoDataAvail(parcel);
                    ((MeasurementServiceImpl) this).setDefaultEventParameters(bundle, app);
                    reply.writeNoException();
                    return true;
                }
            case 20:
                {
                    AppMetadata app = (AppMetadata) ParcelHelper.readParcelable(parcel, AppMetadata.CREATOR);
                    ParcelHelper.enforceNoDataAvail(parcel);
                    ((MeasurementServiceImpl) this).sendConsentSettings(app);
                    reply.writeNoException();
                    return true;
                }
            case 21:
                {
                    AppMetadata app = (AppMetadata) ParcelHelper.readParcelable(parcel, AppMetadata.CREATOR);
                    ParcelHelper.enforceNoDataAvail(parcel);
                    ConsentParcel consent = ((MeasurementServiceImpl) this).getConsent(app);
                    reply.writeNoException();
                    // A nullable result is encoded with a presence int: 0 alone for null, or 1
                    // followed by the consent data.
                    if (consent == null) {
                        reply.writeInt(0);
                        return true;
                    }
                    reply.writeInt(1);
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the object
                    // as a return value.
                    consent.writeToParcel(reply, 1);
                    return true;
                }
            case 24:
                {
                    AppMetadata app = (AppMetadata) ParcelHelper.readParcelable(parcel, AppMetadata.CREATOR);
                    Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                    ParcelHelper.enforceNoDataAvail(parcel);
                    MeasurementServiceImpl service = (MeasurementServiceImpl) this;
                    // The app is checked before its package name is read, and the package name
                    // must be non-null because it is used in the error logs below.
                    service.checkApp(app);
                    String packageName = app.packageName;
                    Checks.notNull(packageName);
                    MeasurementCore core = service.core;
                    List list;
                    // A config flag chooses the path: an urgent submit with a bounded wait, or a
                    // plain submit with an unbounded wait.
                    if (core.config().isEnabled(null, MeasurementFlags.TRIGGER_URI_TIMEOUT)) {
                        FutureTask task = core.scheduler().submitUrgent(new TriggerUrisTask(service, app, bundle));
                        try {
                            // Blocks the binder thread for at most 10000 ms. On timeout,
                            // interruption or a failed task, the error is logged and an empty list
                            // is sent, so the client still gets a well-formed reply.
                            list = (List) task.get(10000L, TimeUnit.MILLISECONDS);
                        } catch (TimeoutException | InterruptedException | ExecutionException e) {
                            // The app id is logged through MeasurementLog.safeId, not as the raw
                            // package name.
                            core.logger().error.log("Failed to get trigger URIs. appId", MeasurementLog.safeId(packageName), e);
                            list = Collections.EMPTY_LIST;
                        }
                    } else {
                        FutureTask task = core.scheduler().submit(new LegacyTriggerUrisTask(service, app, bundle));
                        try {
                            // No timeout here, so the binder thread waits for as long as the task
                            // takes; only interruption or task failure leads to the empty list.
                            list = (List) task.get();
                        } catch (InterruptedException | ExecutionException e) {
                            core.logger().error.log("Failed to get trigger URIs. appId", MeasurementLog.safeId(packageName), e);
                            list = Collections.EMPTY_LIST;
                        }
                    }
                    reply.writeNoException();
                    reply.writeTypedList(list);
                    return true;
                }
            case 25:
                {
                    AppMetadata app = (AppMetadata) ParcelHelper.readParcelable(parcel, AppMetadata.CREATOR);
                    ParcelHelper.enforceNoDataAvail(parcel);
                    ((MeasurementServiceImpl) this).dispatchAppUpdate(app);
                    reply.writeNoException();
                    return true;
                }
            case 26:
                {
                    AppMetadata app = (AppMetadata) ParcelHelper.readParcelable(parcel, AppMetadata.CREATOR);
                    ParcelHelper.enforceNoDataAvail(parcel);
                    ((MeasurementServiceImpl) this).dispatchAppSync(app);
                    reply.writeNoException();
                    return true;
                }
            case 27:
                {
                    AppMetadata app = (AppMetadata) ParcelHelper.readParcelable(parcel, AppMetadata.CREATOR);
                    ParcelHelper.enforceNoDataAvail(parcel);
                    ((MeasurementServiceImpl) this).dispatchAppFlush(app);
                    reply.writeNoException();
                    return true;
                }
            case 29:
                {
                    AppMetadata app = (AppMetadata) ParcelHelper.readParcelable(parcel, AppMetadata.CREATOR);
                    UploadBatchesCriteria criteria = (UploadBatchesCriteria) ParcelHelper.readParcelable(parcel, UploadBatchesCriteria.CREATOR);
                    // A null binder leaves the callback null, and uploadBatches receives it that
                    // way.
                    IBinder binder = parcel.readStrongBinder();
                    UploadBatchesCallback callback = null;
                    if (binder != null) {
                        // If the binder lives in this process, queryLocalInterface returns the
                        // local object and it is used directly; otherwise a proxy wraps the remote
                        // binder using the same descriptor.
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
                        callback = localInterface instanceof UploadBatchesCallback ? (UploadBatchesCallback) localInterface
                                : new UploadBatchesCallbackProxy(binder, "com.google.android.gms.measurement.internal.IUploadBatchesCallback");
                    }
                    // The no-data check comes after the binder read, because the binder is the
                    // last argument in the parcel.
                    ParcelHelper.enforceNoDataAvail(parcel);
                    ((MeasurementServiceImpl) this).uploadBatches(app, criteria, callback);
                    reply.writeNoException();
                    return true;
                }
            case 30:
                {
                    AppMetadata app = (AppMetadata) ParcelHelper.readParcelable(parcel, AppMetadata.CREATOR);
                    ConsentParameters parameters = (ConsentParameters) ParcelHelper.readParcelable(parcel, ConsentParameters.CREATOR);
                    ParcelHelper.enforceNoDataAvail(parcel);
                    ((MeasurementServiceImpl) this).setConsentParameters(app, parameters);
                    reply.writeNoException();
                    return true;
                }
            case 31:
                {
                    AppMetadata app = (AppMetadata) ParcelHelper.readParcelable(parcel, AppMetadata.CREATOR);
                    Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    TriggerUrisCallback callback = null;
                    if (binder != null) {
                        // Same local-or-proxy choice as code 29, using the trigger-URIs callback
                        // descriptor.
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
                        callback = localInterface instanceof TriggerUrisCallback ? (TriggerUrisCallback) localInterface
                                : new TriggerUrisCallbackProxy(binder, "com.google.android.gms.measurement.internal.ITriggerUrisCallback");
                    }
                    ParcelHelper.enforceNoDataAvail(parcel);
                    ((MeasurementServiceImpl) this).getTriggerUrisAsync(app, bundle, callback);
                    reply.writeNoException();
                    return true;
                }
            default:
                // Returning false reports the code as unhandled to the binder framework.
                return false;
        }
    }
}
