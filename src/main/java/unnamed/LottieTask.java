/*
 * Runs a computation that produces a value or an error on a shared cached thread pool, then
 * delivers the outcome to success or failure listeners on the main thread. The FutureTask subclass
 * feeds its result back through setResult. That method accepts only the first result and notifies
 * listeners either directly or by posting to the main looper. Listeners added after the result
 * arrives are called at once and also kept. A second constructor starts from an already known
 * value instead of running any work.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public final class LottieTask<T> {
    public static final ExecutorService THREAD_POOL = Executors.newCachedThreadPool(new LottieThreadFactory());
    public final Handler mainThreadHandler;
    public final LinkedHashSet failureListeners;
    public final LinkedHashSet successListeners;
    /**
     * Volatile so notifyListeners can read it without the lock after another thread sets it.
     */
    public volatile ValueOrError<T> result;

    public static final class LottieCallableTask<T> extends FutureTask<ValueOrError<T>> {
        public LottieTask<T> lottieTask;

        @Override // java.util.concurrent.FutureTask
        public final void done() {
            try {
                // A cancelled task delivers nothing, so its listeners are never called.
                if (isCancelled()) {
                    return;
                }
                try {
                    this.lottieTask.setResult((ValueOrError) get());
                } catch (InterruptedException | ExecutionException e) {
                    // An interrupted or failed computation is delivered to the listeners as an
                    // error result.
                    this.lottieTask.setResult(new ValueOrError<>(e));
                }
            } finally {
                // Drops the future's reference to the task once it is done, whether or not a
                // result was set.
                this.lottieTask = null;
            }
        }

        public LottieCallableTask(Callable callable) {
            super(callable);
        }
    }

    public LottieTask(Callable<ValueOrError<T>> callable) {
        this.successListeners = new LinkedHashSet(1);
        this.failureListeners = new LinkedHashSet(1);
        this.mainThreadHandler = new Handler(Looper.getMainLooper());
        this.result = null;
        Executor executor = THREAD_POOL;
        LottieCallableTask lottieCallableTask = new LottieCallableTask(callable);
        lottieCallableTask.lottieTask = this;
        executor.execute(lottieCallableTask);
    }

    public final synchronized void addFailureListener(LottieListener resultCallback10) {
        ValueOrError<T> valueOrError = this.result;
        if (valueOrError != null) {
            Throwable th = valueOrError.error;
            if (th != null) {
                resultCallback10.onResult(th);
            }
        }
        // LinkedHashSet keeps insertion order and ignores a listener added twice.
        this.failureListeners.add(resultCallback10);
    }

    public final synchronized void addSuccessListener(LottieListener resultCallback10) {
        ValueOrError<T> valueOrError = this.result;
        if (valueOrError != null) {
            LottieCompositionData lottieCompositionData = valueOrError.value;
            if (lottieCompositionData != null) {
                resultCallback10.onResult(lottieCompositionData);
            }
        }
        this.successListeners.add(resultCallback10);
    }

    public final void notifyListeners() {
        ValueOrError<T> valueOrError = this.result;
        if (valueOrError == null) {
            return;
        }
        LottieCompositionData lottieCompositionData = valueOrError.value;
        // A non-null value takes priority; the error goes to the failure listeners only when the
        // value is null.
        if (lottieCompositionData != null) {
            synchronized (this) {
                // Listeners run over a copy while the lock is held, so a listener that adds
                // another listener changes only the set, not this loop.
                ArrayList arrayList = new ArrayList(this.successListeners);
                for (int i = 0; i < arrayList.size(); i++) {
                    ((LottieListener) arrayList.get(i)).onResult(lottieCompositionData);
                }
            }
            return;
        }
        Throwable th = valueOrError.error;
        synchronized (this) {
            ArrayList arrayList2 = new ArrayList(this.failureListeners);
            if (arrayList2.size() > 0) {
                for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                    ((LottieListener) arrayList2.get(i2)).onResult(th);
                }
            } else {
                // With no failure listener registered, the error is only logged.
                LottieLogger.warnOnceWithCause("Lottie encountered an error but no failure listener was added:", th);
            }
        }
    }

    public final void setResult(ValueOrError<T> valueOrError) {
        // Only the first result counts; any later one is logged and dropped.
        if (this.result != null) {
            Logger4.warn("A task may only be set once.");
            return;
        }
        this.result = valueOrError;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyListeners();
        } else {
            this.mainThreadHandler.post(this::notifyListeners);
        }
    }

    public LottieTask(LottieCompositionData lottieCompositionData) {
        this.successListeners = new LinkedHashSet(1);
        this.failureListeners = new LinkedHashSet(1);
        this.mainThreadHandler = new Handler(Looper.getMainLooper());
        this.result = null;
        // The result is set during construction, so any listener added afterwards is called from
        // addSuccessListener right away.
        setResult(new ValueOrError<>(lottieCompositionData));
    }

    public LottieTask() {
        throw null;
    }
}
