/*
 * Adapts ConnectionManager callbacks to a ServiceConnectionCallback, passing connection success
 * and error codes through unchanged; onErrorCode maps to onServiceError.
 */
package unnamed;

public final class ConnectionCallbackForwarder implements ConnectionManager.Callback {
    public final ServiceConnectionCallback callback;

    public ConnectionCallbackForwarder(ServiceConnectionCallback serviceConnectionCallback) {
        this.callback = serviceConnectionCallback;
    }

    @Override
    public final void onErrorCode(int errorCode) {
        this.callback.onServiceError(errorCode);
    }

    @Override
    public final void onConnected() {
        this.callback.onConnected();
    }
}
