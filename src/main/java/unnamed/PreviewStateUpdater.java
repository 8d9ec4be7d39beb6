/*
 * Undoes a preview stream's state hookup. a() clears the preview view's atomic reference only
 * while it still holds this object's state, and then passes IDLE to that state. It also cancels
 * and clears any future stored on the state, and removes the state as an observer of the session's
 * state flow.
 */
package unnamed;

import androidx.camera.view.PreviewView;
import androidx.camera.view.PreviewView$a;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class PreviewStateUpdater implements androidx.camera.view.c.a {
   public final PreviewView$a outer;
   public final androidx.camera.view.a state;
   public final CaptureSession callback;

   @Override
   public final void a() {
      AtomicReference currentStreamStateFuture = this.outer.this$0.g;

      // compareAndSet succeeds only while the reference still holds this state, so a newer state
      // set by another thread is never cleared or given IDLE.
      while(true) {
         androidx.camera.view.a currentState = this.state;
         if (currentStreamStateFuture.compareAndSet(currentState, null)) {
            currentState.b(PreviewView.e.IDLE);
            break;
         }

         // The loop retries only when the swap failed but the reference still equals this state.
         // Any other value ends the loop.
         if (currentStreamStateFuture.get() != currentState) {
            break;
         }
      }

      Future pendingFuture = this.state.e_3;
      if (pendingFuture != null) {
         // false lets a task that is already running finish instead of interrupting it.
         pendingFuture.cancel(false);
         this.state.e_3 = null;
      }

      // The state is removed as an observer even when the reference had already moved on.
      this.callback.getStateFlow().removeObserver(this.state);
   }

   public PreviewStateUpdater(PreviewView$a arg, androidx.camera.view.a arg2, CaptureSession arg3) {
      this.outer = arg;
      this.state = arg2;
      this.callback = arg3;
   }

}
