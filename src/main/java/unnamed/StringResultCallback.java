/*
 * A callback that receives a single String result.
 */
package unnamed;

public interface StringResultCallback {
    public abstract void onResult(String result);
}
