/*
 * Callback interface that receives an Exception reported to it through onError.
 */
package unnamed;

public interface ErrorListener {
    public void onError(Exception exception);
}
