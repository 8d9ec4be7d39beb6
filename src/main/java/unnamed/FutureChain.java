package unnamed;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FutureChain<V> implements ListenableFutureHolder<V> {
    public FutureAdapter.Completer<V> settable;
    public final ListenableFutureHolder<V> delegate;

    /**
     * Creates a chain backed by a new completer-driven future.
     */
    public FutureChain() {
        FutureAdapter.Completer settable = new FutureAdapter.Completer<>();
        FutureAdapter.CompleterFuture delegate = new FutureAdapter.CompleterFuture<>(settable);
        settable.future = delegate;
        settable.tag = ChainSettableTag.class;
        try {
            CameraProfileHelper.checkArgumentMessage(
                    "The result can only set once!",
                    this.settable == null);
            this.settable = settable;

            ListenableFutureHolder outputFuture = this;
            settable.tag = "FutureChain[" + outputFuture + "]";
        } catch (Exception e) {
            delegate.setException(e);
        }
        this.delegate = delegate;
    }

    /**
     * Returns the given future as a {@link FutureChain}, wrapping it if needed.
     */
    @SuppressWarnings("unchecked")
    public static <V> FutureChain<V> wrap(ListenableFutureHolder<V> delegate) {
        return delegate instanceof FutureChain
                ? (FutureChain<V>) delegate : new FutureChain<>(delegate);
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean z) {
        return delegate.cancel(z);
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public V get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(j, timeUnit);
    }

    /**
     * Wraps an existing future; all calls are forwarded to it.
     */
    public FutureChain(ListenableFutureHolder<V> delegate) {
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }
}
