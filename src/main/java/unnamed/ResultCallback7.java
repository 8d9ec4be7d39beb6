/*
 * Callback interface that receives a CallbackResult.
 */
package unnamed;

public interface ResultCallback7 {
    void onResult(CallbackResult result);
}
