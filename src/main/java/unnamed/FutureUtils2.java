/*
 * Static helpers for listenable futures. addCallback runs a CallbackListener on the given executor
 * once the future completes. transform and catching create a transforming or catching future and
 * register it as the source future's listener. getUninterruptibly reads a finished future without
 * giving up on interrupts. Callbacks get failures either from a fast path or from
 * getUninterruptibly, where an ExecutionException is unwrapped to its cause.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class FutureUtils2 extends BaseEncoder {
    protected FutureUtils2() {
        super(false);
    }

    public static <V> void addCallback(ListenableFutureHolder<V> futureHolder, ResultCallback<? super V> resultCallback, Executor executor) {
        futureHolder.addListener(new CallbackListener<>(futureHolder, resultCallback), executor);
    }

    /**
     * Requires a finished future, checked by checkState. An interrupt during get is remembered and
     * the read is retried; the interrupt flag is set again before returning or rethrowing, so
     * callers still see it.
     */
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        StateChecks.checkState(future.isDone(), "Future was expected to be done: %s", future);
        boolean interrupted = false;
        while (true) {
            try {
                V v = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return v;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    public static FutureTransforms.TransformingFuture transform(ListenableFutureHolder future, AsyncFunction function, Executor executor) {
        int i = FutureTransforms.INIT;
        // The getClass calls make a null function or executor fail here with NullPointerException.
        function.getClass();
        FutureTransforms.TransformingFuture transformingFuture = new FutureTransforms.TransformingFuture(future, function);
        executor.getClass();
        // The direct executor is used as is; any other executor is wrapped together with the new
        // future.
        future.addListener(transformingFuture, executor == DirectExecutor.INSTANCE ? executor : new ExecutorWrapper(executor, transformingFuture));
        return transformingFuture;
    }

    public static FutureTransforms.CatchingFuture catching(ListenableFutureHolder future, FailureFunction failureFunction, Executor executor) {
        int i = FutureTransforms.INIT;
        executor.getClass();
        FutureTransforms.CatchingFuture catchingFuture = new FutureTransforms.CatchingFuture(future, failureFunction);
        future.addListener(catchingFuture, executor == DirectExecutor.INSTANCE ? executor : new ExecutorWrapper(executor, catchingFuture));
        return catchingFuture;
    }

    public static final class CallbackListener<V> implements Runnable {
        public final ResultCallback<? super V> callback;
        public final Future<V> future;

        public CallbackListener(ListenableFutureHolder future, ResultCallback callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public final void run() {
            Future<V> future = this.future;
            // A future that can report its failure cheaply delivers it without calling get; a null
            // from that path falls through to the normal read.
            if (future instanceof FailureSource) {
                Throwable unwrapped = ((FailureSource) future).tryInternalFastPathGetFailure();
                if (unwrapped != null) {
                    this.callback.onFailure(unwrapped);
                    return;
                }
            }
            V value;
            try {
                value = FutureUtils2.getUninterruptibly(future);
            } catch (ExecutionException e) {
                // Failures of the future arrive wrapped in ExecutionException, and the callback
                // receives the cause; any other throwable, such as a failed done check, is passed
                // on as is.
                this.callback.onFailure(e.getCause());
                return;
            } catch (Throwable t) {
                this.callback.onFailure(t);
                return;
            }
            this.callback.onSuccess(value);
        }

        @Override
        public final String toString() {
            ToStringHelper.Builder builder = ToStringHelper.of(this);
            ToStringHelper.Builder.ValueHolder valueHolder = new ToStringHelper.Builder.ValueHolder();
            // Appends an unnamed value holder holding the callback to the helper's linked list, so
            // the string shows this class and its callback.
            builder.tail.next = valueHolder;
            builder.tail = valueHolder;
            valueHolder.value = this.callback;
            return builder.toString();
        }
    }
}
