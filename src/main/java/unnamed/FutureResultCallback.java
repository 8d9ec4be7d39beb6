/*
 * Receives an asynchronous outcome: the value on success, or the failure.
 */
package unnamed;

public interface FutureResultCallback<V> {

    void onSuccess(V success);

    void onFailure(Throwable failure);

}
