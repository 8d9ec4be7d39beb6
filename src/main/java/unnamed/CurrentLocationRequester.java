/*
 * Starts a one-off current-location request on a location client and completes the caller's
 * TaskSource with the outcome. When the client supports the current-location feature, it calls the
 * service directly. Otherwise it validates the parameters, builds a LocationRequest and registers
 * a temporary update listener under the client's listener lock. The registration task's completion
 * is then handed on to the caller's source. In both paths an optional RequestMapper receives a
 * handle: the direct call's result, or an update handler holding the client and the listener key.
 */
package unnamed;

import android.os.Build;
import android.os.WorkSource;

import com.google.android.gms.location.LocationRequest;

public final class CurrentLocationRequester implements PairConsumer {
    public final LocationRequestParams request;
    public final RequestMapper callback;

    public CurrentLocationRequester(LocationRequestParams requestParams, RequestMapper callback) {
        this.request = requestParams;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        LocationRequestParams locationRequestParams = this.request;
        RequestMapper requestMapper = this.callback;
        LocationClient locationClient = (LocationClient) obj;
        TaskSource taskSource = (TaskSource) obj2;
        FieldKey apiKey = LocationServicesApi.CLIENT_KEY;
        locationClient.getClass();
        // The feature check picks the path; the fallback path goes through the regular update
        // registration API instead.
        if (locationClient.hasFeature(LocationFeatures.CURRENT_LOCATION)) {
            ResultHolder result = ((ClientImpl) locationClient.getService())
                    .getCurrentLocation(locationRequestParams, new CurrentLocationCallback(taskSource));
            // Without a mapper, the direct path ends here with nothing attached.
            if (requestMapper != null) {
                requestMapper.attach(new CompletedCallback(result));
                return;
            }
        } else {
            // The listener wraps the client and the caller's source. Its box's key identifies this
            // registration both in the client's listener map and in the handler given to the
            // mapper.
            CurrentLocationListener listener = new CurrentLocationListener(locationClient, taskSource);
            ListenerBox holder = new ListenerBox<>(listener);
            ListenerBox.Key listenerKey = holder.key;
            listenerKey.getClass();
            ListenerCallback listenerCallback = new ListenerCallback(holder, taskSource);
            TaskSource taskSource2 = new TaskSource<>();
            int priority = locationRequestParams.priority;
            // Checks run in this order, so the first bad value decides which error is raised. The
            // order is: priority, then a duration above 0, then granularity 0 to 2, then a max
            // update age of -1 or at least 0, then throttle behavior 0 to 2.
            PriorityChecks.validate(priority);
            long durationMillis = locationRequestParams.durationMillis;
            Checks.require("durationMillis must be greater than 0", durationMillis > 0L);
            int granularity = locationRequestParams.granularity;
            boolean validGranularity = granularity == 0 || granularity == 1 || granularity == 2;
            Checks.checkArgument(validGranularity, "granularity %d must be a Granularity.GRANULARITY_* constant", granularity);
            long maxUpdateAgeMillis = locationRequestParams.maxUpdateAgeMillis;
            Checks.require("maxUpdateAgeMillis must be greater than or equal to 0, or IMPLICIT_MAX_UPDATE_AGE",
                    maxUpdateAgeMillis == -1L || maxUpdateAgeMillis >= 0L);
            boolean bypass = locationRequestParams.bypass;
            int throttleBehavior = locationRequestParams.throttleBehavior;
            boolean validThrottle = throttleBehavior == 0 || throttleBehavior == 1 || throttleBehavior == 2;
            Checks.checkArgument(validThrottle, "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", throttleBehavior);
            int sdkInt = Build.VERSION.SDK_INT;
            // The module id is passed only below API level 30; from level 30 on, it is null.
            String str = sdkInt < 30 ? locationRequestParams.moduleId : null;
            // The interval, min interval and max delay all come out as 0. The fifth value is
            // Long.MAX_VALUE, updates are capped at Integer.MAX_VALUE, min distance is 0 and
            // waitForAccurate is true. A max update age of -1 becomes 0; for example, -1 gives 0
            // while 5000 stays 5000.
            LocationRequest locationRequest = new LocationRequest(priority, 0L, 0L == -1L || priority == 105 ? 0L : Math.min(0L, 0L), Math.max(0L, 0L), Long.MAX_VALUE, durationMillis, Integer.MAX_VALUE, 0.0F, true, maxUpdateAgeMillis == -1L ? 0L : maxUpdateAgeMillis, granularity, throttleBehavior, str, bypass, new WorkSource(locationRequestParams.workSource), null);
            ListenerBox.Key key = holder.key;
            key.getClass();
            // With update registration, an existing stub for this key is replaced. Without it, an
            // existing stub for the same key raises IllegalStateException.
            boolean updateRegistration = locationClient.hasFeature(LocationFeatures.UPDATE_REGISTRATION);
            LockObject lockObject = locationClient.listeners;
            // The map lookup, the insert and the service call all happen while holding the
            // client's listener lock.
            synchronized (lockObject) {
                LocationCallbackStub existing = (LocationCallbackStub) locationClient.listeners.get(key);
                if (existing != null && !updateRegistration) {
                    existing.transport.getClass();
                    throw new IllegalStateException();
                }
                LocationCallbackStub locationCallbackStub = new LocationCallbackStub(listenerCallback);
                locationClient.listeners.put(key, locationCallbackStub);
                // The tag is a fixed prefix plus the listener's identity hash, for example
                // "GetCurrentLocation@1234".
                String str2 = "GetCurrentLocation@" + System.identityHashCode(key.listener);
                // With update registration, one request carries the previous stub (or null) and
                // the new stub, and the callback completes taskSource2.
                if (updateRegistration) {
                    ((ClientImpl) locationClient.getService()).registerUpdates(new LocationUpdateRequest(2, existing, locationCallbackStub, null, null, str2), locationRequest, new LocationUpdateCallback(null, taskSource2));
                } else {
                    // Otherwise every field is copied into a fresh LocationRequest and several
                    // values are derived again. A min interval of -1 becomes the interval;
                    // priority 105 keeps it; any other priority caps it at the interval. The max
                    // delay is at least the interval, and a max age of -1 becomes the interval.
                    // With all zeros here, each value stays 0.
                    ClientImpl clientImpl2 = (ClientImpl) locationClient.getService();
                    int requestPriority = locationRequest.a;
                    long intervalMillis = locationRequest.b;
                    long minIntervalMillis = locationRequest.c;
                    long maxDelayMillis = locationRequest.d;
                    long requestDuration = locationRequest.e;
                    int maxUpdates = locationRequest.f;
                    float minDistance = locationRequest.g;
                    boolean waitForAccurate = locationRequest.h;
                    long maxAgeMillis = locationRequest.i;
                    int requestGranularity = locationRequest.v;
                    int requestThrottle = locationRequest.w;
                    String requestModuleId = locationRequest.x;
                    boolean requestBypass = locationRequest.y;
                    WorkSource workSource = locationRequest.J;
                    ClientIdentity clientIdentity = locationRequest.K;

                    LocationRequest build = new LocationRequest(requestPriority, intervalMillis, minIntervalMillis == -1L ? intervalMillis : requestPriority == 105 ? minIntervalMillis : Math.min(minIntervalMillis, intervalMillis), Math.max(maxDelayMillis, intervalMillis), Long.MAX_VALUE, requestDuration, maxUpdates, minDistance, waitForAccurate, maxAgeMillis == -1L ? intervalMillis : maxAgeMillis, requestGranularity, requestThrottle, sdkInt < 30 ? requestModuleId : null, requestBypass, new WorkSource(workSource), clientIdentity);

                    RequestWrapper requestWrapper = new RequestWrapper(build, null, false, false, null, false, false, null, Long.MAX_VALUE);
                    // RegistrationKey pairs taskSource2 with the new stub for this registration.
                    RegistrationKey registrationKey = new RegistrationKey(taskSource2, locationCallbackStub);
                    clientImpl2.register(new RegistrationRequest(1, requestWrapper, null, locationCallbackStub, null, registrationKey, str2));
                }
            }

            // This runs after the lock is released; taskSource2's completion goes to a
            // CompletionListener built on the caller's source.
            taskSource2.task.addOnCompleteListener(new CompletionListener(taskSource));

            // The mapper gets a handler holding the client and the listener key from the box built
            // above.
            if (requestMapper != null) {
                requestMapper.attach(new LocationUpdateHandler(locationClient, listenerKey));
            }
        }
    }
}
