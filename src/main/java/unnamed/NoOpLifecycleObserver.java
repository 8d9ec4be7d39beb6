/*
 * Lifecycle listener whose start, stop and destroy callbacks do nothing when called.
 */
package unnamed;

public final class NoOpLifecycleObserver implements LifecycleListener {
   public NoOpLifecycleObserver() {
   }

   @Override
   public final void onDestroy() {
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onStop() {
   }
}
