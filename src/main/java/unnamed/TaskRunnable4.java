/*
 * Runs one of two deferred actions chosen by kind. Kind 0 hands a Task to the dispatcher reached
 * through the HandlerDispatcher's callback chain, and any other kind passes a UseCaseRequest to
 * its Callback.
 */
package unnamed;

public final class TaskRunnable4 implements Runnable {
  public final int kind;

  public final Object target;

  public final Object argument;

  public TaskRunnable4(int kind, Object target, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      default:
        ((UseCaseRequest.Callback)this.target).accept((UseCaseRequest)this.argument);
        break;
      case 0:
        HandlerDispatcher r = (HandlerDispatcher)this.target;
        Task task = (Task)this.argument;
        // The empty block still takes and releases the task's monitor. It waits for any current
        // holder and makes writes made under that lock visible here.
        synchronized (task) {
        } 
        int state = CrcTables.state;
        r.callback.outer.dispatcher.dispatch(task);
        break;
    } 
  }
}
