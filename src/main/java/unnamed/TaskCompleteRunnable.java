/*
 * Delivers the finished task to the holder's OnCompleteListener while holding the holder's lock,
 * so the call is serialized with other code taking that lock; a null listener means nothing
 * happens.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Handles calling the OnCompleteListener */
public final class TaskCompleteRunnable implements Runnable {

  public final TaskHolder taskHolder;
  public final Task task;

  public TaskCompleteRunnable(TaskHolder taskHolder, Task task) {
    this.taskHolder = taskHolder;
    this.task = task;
  }

  @Override
  public void run() {
    synchronized (taskHolder.lock) {
      OnCompleteListener listener = taskHolder.listener;
      if (listener != null) {
        listener.onComplete(task);
      }
    }
  }
}
