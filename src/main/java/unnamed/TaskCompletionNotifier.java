/*
 * A task completion listener. When the completed task's n() returns true, it waits for the lock
 * and then posts a CancelRunnable built around this notifier to the executor. Otherwise it does
 * nothing.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskCompletionNotifier implements TaskCompletionListener {
   /**
    * A monitor taken only briefly in onComplete, so any code holding it delays the dispatch.
    */
   public final Object lock = new Object();
   public final Executor executor;
   public final CancelCallback callback;

   public TaskCompletionNotifier(Executor executor, CancelCallback callback) {
      this.executor = executor;
      this.callback = callback;
   }

   @Override
   public final void onComplete(Task it) {
      if (it.n()) {
         // waits for any current holder of the lock before dispatching
         synchronized(this.lock) {}
         // The runnable runs on the executor's thread, not on the thread that delivered
         // completion.
         this.executor.execute(new CancelRunnable(this));
         return;
      }
   }
}
