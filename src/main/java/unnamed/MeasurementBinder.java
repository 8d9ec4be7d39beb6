/*
 * Adapts a MeasurementRuntime to the MapProviderBase interface. Most calls go to the runtime's
 * EventDispatcher, and the timer calls go to its StopwatchTracker. Logging and default-parameter
 * calls stamp wall-clock milliseconds, while timers use SystemClock.elapsedRealtime. The three
 * user-property readers share one pattern: they refuse on the executor's worker thread and then on
 * the main thread. Otherwise they submit a task and block up to 5000 ms on an AtomicReference, and
 * a refusal or timeout yields an empty result instead of an exception.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementBinder extends MapProviderBase {
    public final MeasurementRuntime owner;
    /**
     * The runtime's dispatcher, captured once at construction and used by most methods.
     * logInternalEvent reads owner.dispatcher again instead.
     */
    public final EventDispatcher delegate;

    public MeasurementBinder(MeasurementRuntime measurementRuntime) {
        Preconditions.checkNotNull(measurementRuntime);
        this.owner = measurementRuntime;
        EventDispatcher eventDispatcher = measurementRuntime.dispatcher;
        // The dispatcher is checked before it is stored, so a runtime without one fails here
        // rather than on a later call.
        MeasurementRuntime.checkNotNull(eventDispatcher);
        this.delegate = eventDispatcher;
    }

    @Override
    public final int getMaxUserProperties(String str) {
        ParamValidator paramValidator = this.delegate;
        paramValidator.getClass();
        // A null or empty name fails here before the constant is returned; the name does not
        // otherwise affect the result.
        Preconditions.checkNotEmpty(str);
        ((MeasurementRuntime) paramValidator.runtime).getClass();
        // Fixed limit, independent of the requested event name.
        return 25;
    }

    @Override
    public final void logEventAt(String str, String str2, Bundle bundle, long j) {
        // Uses the caller's timestamp. Compared with logEventNow, the fifth argument is false
        // instead of true.
        this.delegate.logEvent(str, str2, bundle, true, false, j);
    }

    @Override
    public final void logEventNow(String str, String str2, Bundle bundle) {
        EventDispatcher eventDispatcher = this.delegate;
        ((MeasurementRuntime) eventDispatcher.runtime).clock.getClass();
        eventDispatcher.logEvent(str, str2, bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public final void startTimer(String str) {
        StopwatchTracker stopwatchTracker = this.owner.stopwatch;
        // Start and end both use elapsedRealtime, so a measured interval is not affected by
        // changes to the wall clock.
        MeasurementRuntime.checkCreated(stopwatchTracker);
        MeasurementRuntime measurementRuntime = this.owner;
        measurementRuntime.clock.getClass();
        stopwatchTracker.start(SystemClock.elapsedRealtime(), str);
    }

    @Override
    public final void registerListener(AnalyticsEventInterceptor analyticsEventInterceptor) {
        this.delegate.addInterceptor(analyticsEventInterceptor);
    }

    @Override
    public final void endTimer(String str) {
        StopwatchTracker stopwatchTracker = this.owner.stopwatch;
        MeasurementRuntime.checkCreated(stopwatchTracker);
        MeasurementRuntime measurementRuntime = this.owner;
        measurementRuntime.clock.getClass();
        stopwatchTracker.stop(SystemClock.elapsedRealtime(), str);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        EventDispatcher eventDispatcher = this.delegate;
        final MeasurementRuntime measurementRuntime = (MeasurementRuntime) eventDispatcher.runtime;
        TaskExecutor taskExecutor = measurementRuntime.executor;
        DiagnosticLogger diagnosticLogger = measurementRuntime.logger;
        MeasurementRuntime.checkReady(taskExecutor);
        // The worker-thread check comes before the main-thread check; each refusal logs and
        // returns a new empty list.
        if (taskExecutor.isOnWorkerThread()) {
            MeasurementRuntime.checkReady(diagnosticLogger);
            diagnosticLogger.levelLogger.log("Cannot get conditional user properties from analytics worker thread");
            return new ArrayList(0);
        }
        if (ThreadUtils.isMainThread()) {
            MeasurementRuntime.checkReady(diagnosticLogger);
            diagnosticLogger.levelLogger.log("Cannot get conditional user properties from main thread");
            return new ArrayList(0);
        }
        AtomicReference atomicReference = new AtomicReference();
        TaskExecutor taskExecutor2 = measurementRuntime.executor;
        MeasurementRuntime.checkReady(taskExecutor2);
        // ConditionalPropertiesTask puts its result into the reference, and the call waits at most
        // 5000 ms for it.
        taskExecutor2.runBlocking(atomicReference, 5000L, "get conditional user properties", new ConditionalPropertiesTask(eventDispatcher, atomicReference, str, str2));
        List list2 = (List) atomicReference.get();
        // A null reference means no result arrived in time; the caller gets a new empty mutable
        // list.
        if (list2 == null) {
            MeasurementRuntime.checkReady(diagnosticLogger);
            diagnosticLogger.levelLogger.logWithArg("Timed out waiting for get conditional user properties", null);
            return new ArrayList();
        }
        return SessionStore.toBundleList(list2);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        EventDispatcher eventDispatcher = this.delegate;
        final MeasurementRuntime measurementRuntime = (MeasurementRuntime) eventDispatcher.runtime;
        TaskExecutor taskExecutor = measurementRuntime.executor;
        DiagnosticLogger diagnosticLogger = measurementRuntime.logger;
        MeasurementRuntime.checkReady(taskExecutor);
        if (taskExecutor.isOnWorkerThread()) {
            MeasurementRuntime.checkReady(diagnosticLogger);
            diagnosticLogger.levelLogger.log("Cannot get user properties from analytics worker thread");
        } else {
            if (!ThreadUtils.isMainThread()) {
                AtomicReference atomicReference = new AtomicReference();
                TaskExecutor taskExecutor2 = measurementRuntime.executor;
                MeasurementRuntime.checkReady(taskExecutor2);
                taskExecutor2.runBlocking(atomicReference, 5000L, "get user properties", new UserPropertiesTask(eventDispatcher, atomicReference, str, str2, z));
                // Attributes with a null value are dropped. Example: three attributes, one with a
                // null value, give a map with two entries.
                List<UserAttribute> list = (List) atomicReference.get();
                if (list != null) {
                    ArrayBackedMap arrayBackedMap = new ArrayBackedMap(list.size());
                    for (UserAttribute userAttribute : list) {
                        Object value = userAttribute.getValue();
                        if (value != null) {
                            arrayBackedMap.put(userAttribute.name, value);
                        }
                    }
                    return arrayBackedMap;
                }
                MeasurementRuntime.checkReady(diagnosticLogger);
                diagnosticLogger.levelLogger.logWithArg("Timed out waiting for handle get user properties, includeInternal", Boolean.valueOf(z));
                // A timeout returns the shared immutable empty map, unlike the new list returned
                // by getConditionalUserProperties.
                return Collections.EMPTY_MAP;
            }
            MeasurementRuntime.checkReady(diagnosticLogger);
            diagnosticLogger.levelLogger.log("Cannot get user properties from main thread");
        }
        // Reached after either thread refusal.
        return Collections.EMPTY_MAP;
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        EventDispatcher eventDispatcher = this.delegate;
        ((MeasurementRuntime) eventDispatcher.runtime).clock.getClass();
        eventDispatcher.setDefaultParams(bundle, System.currentTimeMillis());
    }

    @Override
    public final void logInternalEvent(String str, String str2, Bundle bundle) {
        EventDispatcher eventDispatcher = this.owner.dispatcher;
        MeasurementRuntime.checkNotNull(eventDispatcher);
        eventDispatcher.logInternal(str, str2, bundle);
    }

    @Override
    public final void unregisterListener(EventListenerHolder eventListenerHolder) {
        this.delegate.removeListener(eventListenerHolder);
    }

    @Override
    public final Map asMap() {
        EventDispatcher eventDispatcher = this.delegate;
        // The dispatcher must be initialized before any thread check or task submission.
        eventDispatcher.checkInitialized();
        final MeasurementRuntime measurementRuntime = (MeasurementRuntime) eventDispatcher.runtime;
        DiagnosticLogger diagnosticLogger = measurementRuntime.logger;
        MeasurementRuntime.checkReady(diagnosticLogger);
        LevelLogger levelLogger = diagnosticLogger.levelLogger;
        diagnosticLogger.debugLogger.log("Getting user properties (FE)");
        // Defaults to empty, so a refusal or a timeout still produces an empty map below rather
        // than null.
        List<UserAttribute> list = Collections.EMPTY_LIST;
        TaskExecutor taskExecutor = measurementRuntime.executor;
        MeasurementRuntime.checkReady(taskExecutor);
        if (taskExecutor.isOnWorkerThread()) {
            MeasurementRuntime.checkReady(diagnosticLogger);
            levelLogger.log("Cannot get all user properties from analytics worker thread");
        } else if (ThreadUtils.isMainThread()) {
            MeasurementRuntime.checkReady(diagnosticLogger);
            levelLogger.log("Cannot get all user properties from main thread");
        } else {
            AtomicReference atomicReference = new AtomicReference();
            MeasurementRuntime.checkReady(taskExecutor);
            // Unlike getUserProperties, this path takes no name filters. A timeout is logged with
            // includeInternal set to true.
            taskExecutor.runBlocking(atomicReference, 5000L, "get user properties", new SessionStarter(eventDispatcher, atomicReference));
            List list2 = (List) atomicReference.get();
            if (list2 == null) {
                MeasurementRuntime.checkReady(diagnosticLogger);
                levelLogger.logWithArg("Timed out waiting for get user properties, includeInternal", Boolean.TRUE);
            } else {
                list = list2;
            }
        }
        // A fresh map is built on every path, with null-valued attributes skipped.
        ArrayBackedMap arrayBackedMap = new ArrayBackedMap(list.size());
        for (UserAttribute userAttribute : list) {
            Object value = userAttribute.getValue();
            if (value != null) {
                arrayBackedMap.put(userAttribute.name, value);
            }
        }
        return arrayBackedMap;
    }

    @Override
    public final long getTimestamp() {
        SessionStore sessionStore = this.owner.sessionStore;
        // The store is checked for presence; the returned value comes from the store's nextLong,
        // not from a clock.
        MeasurementRuntime.checkPresent(sessionStore);
        return sessionStore.nextLong();
    }

    @Override
    public final String getAppInstanceId() {
        // Returns whatever is cached in the reference, which is null until something sets it.
        return (String) this.delegate.appInstanceIdRef.get();
    }

    @Override
    public final String getOriginAppId() {
        AppInfoHolder appInfoHolder = ((MeasurementRuntime) this.delegate.runtime).appInfo;
        MeasurementRuntime.checkNotNull(appInfoHolder);
        AppInfoEntry appInfoEntry = appInfoHolder.entry;
        // Null when the app info entry has not been populated; getOriginAppName follows the same
        // rule.
        if (appInfoEntry != null) {
            return appInfoEntry.appId;
        }
        return null;
    }

    @Override
    public final String getOriginAppName() {
        AppInfoHolder appInfoHolder = ((MeasurementRuntime) this.delegate.runtime).appInfo;
        MeasurementRuntime.checkNotNull(appInfoHolder);
        AppInfoEntry appInfoEntry = appInfoHolder.entry;
        if (appInfoEntry != null) {
            return appInfoEntry.appName;
        }
        return null;
    }

    @Override
    public final String getCachedAppInstanceId() {
        // Reads the same reference as getAppInstanceId.
        return (String) this.delegate.appInstanceIdRef.get();
    }
}
