/*
 * Fetches an app instance id, gated on the analytics storage consent held by the runtime's consent
 * manager. With consent, the id comes from the provider's consentService stub, and a non-null id
 * is written to both the dispatcher and the consent manager's store. A denied consent clears both
 * to null instead. On every path, the finally block hands the resulting id, or null, to the
 * session store together with the callback.
 */
package unnamed;

import android.os.RemoteException;

public final class AppInstanceIdFetchTask implements Runnable {
    public final AppInstanceIdProvider provider;
    public final ParcelPayload request;
    public final ResultCallback callback;

    public AppInstanceIdFetchTask(AppInstanceIdProvider provider, ParcelPayload request,
                                  ResultCallback callback) {
        this.request = request;
        this.callback = callback;
        this.provider = provider;
    }

    @Override
    public final void run() {
        // Stays null unless the stub returns an id, so a missing stub, denied consent or
        // RemoteException all end with null being passed to the session store.
        String appInstanceId = null;
        MeasurementRuntime runtime = (MeasurementRuntime) provider.runtime;
        try {
            MeasurementRuntime.checkCreated(runtime.consentManager);
            if (runtime.consentManager.getConsentSettings().isGranted(ConsentTypeValue.ANALYTICS_STORAGE)) {
                AppInstanceIdProviderStub app = provider.consentService;
                if (app != null) {
                    appInstanceId = app.fetchAppInstanceId(request);
                    if (appInstanceId != null) {
                        MeasurementRuntime.checkInitialized(runtime.dispatcher);
                        runtime.dispatcher.appInstanceId.set(appInstanceId);
                        MeasurementRuntime.checkCreated(runtime.consentManager);
                        runtime.consentManager.store.set(appInstanceId);
                    }
                    // Runs even when the stub returned null, and the finally block still notifies
                    // the callback after this return.
                    provider.markCompleted();
                    return;
                }
                MeasurementRuntime.checkReady(runtime.logger);
                runtime.logger.error.log("Failed to get app instance id");
            } else {
                MeasurementRuntime.checkReady(runtime.logger);
                runtime.logger.info.log("Analytics storage consent denied; will not get app instance id");
                MeasurementRuntime.checkInitialized(runtime.dispatcher);
                runtime.dispatcher.appInstanceId.set(null);
                MeasurementRuntime.checkCreated(runtime.consentManager);
                runtime.consentManager.store.set(null);
            }
        } catch (RemoteException e) {
            MeasurementRuntime.checkReady(runtime.logger);
            runtime.logger.error.log("Failed to get app instance id", e);
        } finally {
            // Runs on the early return and the RemoteException catch as well, so the callback is
            // notified on each of those paths.
            MeasurementRuntime.checkCreated(runtime.sessionStore);
            runtime.sessionStore.notifyResult(appInstanceId, callback);
        }
    }
}
