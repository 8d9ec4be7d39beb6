/*
 * Deferred step that, when run, enqueues the captured item and its result callback on the queue
 * reached through the owner's error reporter. The owner's callback is read at run time, not at
 * construction.
 */
package unnamed;

public final class ScheduledTask2 implements Runnable {
    public final ExtractorOutput item;
    public final ResultCallback callback;
    public final HandlerDispatcher owner;

    public ScheduledTask2(HandlerDispatcher handlerDispatcher, ExtractorOutput extractorOutput, ResultCallback resultCallback) {
        this.owner = handlerDispatcher;
        this.item = extractorOutput;
        this.callback = resultCallback;
    }

    @Override
    public final void run() {
        TaskScheduler.ErrorReporter errorReporter = this.owner.callback;
        int state = ScheduledTask.state;
        errorReporter.this$0.queue.enqueue(this.item, this.callback);
    }
}
