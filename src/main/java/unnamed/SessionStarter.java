/*
 * Starts a user-properties fetch on the dispatcher's service client. The shared AtomicReference is
 * passed to the fetch task, so whoever holds the reference can read the result back.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionStarter implements Runnable {
    public final AtomicReference result;
    public final EventDispatcher owner;

    public SessionStarter(final EventDispatcher owner, final AtomicReference atomicReference) {
        this.result = atomicReference;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        final ServiceClient runtime = ((MeasurementHost) this.owner.host).getServiceClient();
        // Both checks run before the request is built and before the task is queued.
        runtime.assertThread();
        runtime.assertReady();
        final ParcelPayload payload = runtime.buildRequest(false);
        runtime.runWhenConnected(new FetchUserPropertiesTask(runtime, this.result, payload));
    }
}
