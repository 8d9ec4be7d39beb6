/*
 * Receives a connection result for one client key and hands it to the manager's handler, from
 * which it reaches the connection registered under that key. onConnectionResult only posts a
 * ConnectionResultTask carrying this subscriber and the status. deliverResult does the lookup and
 * drops the result when no connection is registered for the key.
 */
package unnamed;

import java.util.Set;

public final class AssetSubscriber implements ServiceClient.ConnectionCallback {
    public final ApiClientHolder.Client listener;
    public final ClientKey key;
    public Set keys = null;
    public boolean isReady;
    public ServiceAccessor pending;
    public final ApiManager view;

    public AssetSubscriber(ApiManager apiManager, ApiClientHolder.Client listener, ClientKey key) {
        this.view = apiManager;
        this.pending = null;
        this.isReady = false;
        this.listener = listener;
        this.key = key;
    }

    @Override
    public final void onConnectionResult(ConnectionStatus status) {
        this.view.handler.post(new ConnectionResultTask(this, status));
    }

    public final void deliverResult(ConnectionStatus status) {
        ClientConnection connection = (ClientConnection) this.view.connections.get(this.key);
        if (connection != null) {
            connection.onResult(status);
        }
    }
}
