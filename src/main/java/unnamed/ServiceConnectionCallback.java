/*
 * Callback for a service connection that reports success, or failure with an integer code.
 */
package unnamed;

public interface ServiceConnectionCallback {
    void onConnected();

    void onServiceError(int i);
}
