/*
 * Reports how an image load ended: onError receives the exception that made it fail, and onSuccess
 * takes no arguments.
 */
package unnamed;

public interface ImageLoadCallback {
    void onError(Exception exception);

    void onSuccess();
}
