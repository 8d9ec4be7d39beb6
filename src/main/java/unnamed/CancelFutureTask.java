/*
 * Runnable that cancels the owner's future when run, allowing interruption of a running task.
 */
package unnamed;

public final class CancelFutureTask implements Runnable {
  public final PendingOperation owner;

  public CancelFutureTask(PendingOperation owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.future.cancel(true);
  }
}
