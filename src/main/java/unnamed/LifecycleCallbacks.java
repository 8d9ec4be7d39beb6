/*
 * A two-method callback contract for start and stop notifications.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onStart();

    void onStop();
}
