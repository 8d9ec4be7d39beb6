/*
 * Carries an exception for later reporting: run follows the task's callback to its query and
 * passes the exception to that query's error listener.
 */
package unnamed;

import retrofit2.http.Query;

public final class ErrorDeliveryRunnable implements Runnable {
   public final HandlerDispatcher2 task;
   public final Exception error;

   public ErrorDeliveryRunnable(HandlerDispatcher2 task, Exception error) {
      this.task = task;
      this.error = error;
   }

   @Override
   public final void run() {
      Query.ErrorReporter2 reporter = this.task.callback;
      int sdkInt = PlatformUtil.SDK_INT;
      reporter.query.errorListener.onError(error);
   }
}
