/*
 * Runnable that, when run, reports the stored exception to the owning dispatcher for the window
 * index and period id of the given listener entry.
 */
package unnamed;

public final class ResultCallbackRunnable implements Runnable {
   public final DrmEventDispatcher.ListenerList entry;
   public final Exception exception;
   public final DrmEventDispatcher owner;

   public ResultCallbackRunnable(DrmEventDispatcher.ListenerList entry, DrmEventDispatcher owner, Exception exception) {
      this.entry = entry;
      this.owner = owner;
      this.exception = exception;
   }

   @Override
   public final void run() {
      // The window index and period id are read from the entry when run executes, not when the
      // runnable is built.
      DrmEventDispatcher.ListenerList target = this.entry;
      int windowIndex = target.windowIndex;
      MediaSourceRef.PeriodId periodId = target.periodId;
      Exception error = this.exception;
      this.owner.dispatchError(windowIndex, periodId, error);
   }
}
