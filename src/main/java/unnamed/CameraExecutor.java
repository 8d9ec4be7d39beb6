/*
 * Runs camera work on a thread pool that starts with one thread and can be resized to one thread
 * per known camera id. execute and updatePoolSize both hold lock, so a command is never handed to
 * the executor while it is being replaced. A pool that has been shut down is swapped for a fresh
 * single-thread pool on the next resize.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraExecutor implements Executor {
  public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
    private final AtomicInteger mThreadId = new AtomicInteger(0);

    @Override
    public Thread newThread(Runnable r) {
      Thread thread = new Thread(r);
      // The counter starts at 0, so threads are named CameraX-core_camera_0, CameraX-core_camera_1
      // and so on.
      thread.setName(String.format(Locale.US, "CameraX-" + ("core" + "_camera_%d"), mThreadId.getAndIncrement()));
      return thread;
    }
  };

  public final Object lock = new Object();

  public ThreadPoolExecutor executor;

  public CameraExecutor() {
    LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
    // The queue is unbounded, so the pool never grows past its core size and extra tasks wait in
    // the queue.
    ThreadPoolExecutor cachedExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, linkedBlockingQueue, THREAD_FACTORY);
    cachedExecutor.setRejectedExecutionHandler(new RejectionHandler());
    this.executor = cachedExecutor;
  }

  public void updatePoolSize(CameraCatalog cameraCatalog) {
    cameraCatalog.getClass();
    ThreadPoolExecutor executor;
    synchronized (lock) {
      // A shut down executor cannot be reused, so a fresh one replaces it.
      if (this.executor.isShutdown()) {
        LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
        ThreadPoolExecutor cachedExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, linkedBlockingQueue, THREAD_FACTORY);
        cachedExecutor.setRejectedExecutionHandler(new RejectionHandler());
        this.executor = cachedExecutor;
      }
      executor = this.executor;
    }
    // At least one thread is kept even when there are no cameras; three camera ids give a pool of
    // three.
    int activeCount = Math.max(1, cameraCatalog.getCameraIds().size());
    // The maximum is set before the core size so that a larger core size is not rejected for
    // exceeding the old maximum.
    executor.setMaximumPoolSize(activeCount);
    executor.setCorePoolSize(activeCount);
  }

  @Override
  public void execute(Runnable command) {
    command.getClass();
    synchronized (lock) {
      this.executor.execute(command);
    }
  }
}
