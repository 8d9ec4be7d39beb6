/*
 * Runnable that, when run, hands a PrewarmWork for the captured context to a new executor and
 * returns without waiting for it.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PrewarmTask implements Runnable {
  public final Context context;

  public PrewarmTask(Context context) {
    this.context = context;
  }

  @Override
  public final void run() {
    LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    TimeUnit unit = TimeUnit.MILLISECONDS;
    // With a core size of 0, a maximum of 1 and a keep-alive of 0, at most one worker runs, and it
    // ends once the queue is empty. A fresh executor is created on every run.
    ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0L, unit, queue);
    Context context = this.context;
    executor.execute(new PrewarmWork(context));
  }
}
