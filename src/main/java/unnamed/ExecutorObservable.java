/*
 * Observable state that sends Result updates to observers on executors the caller picks. Each
 * registered observer is wrapped in an ExecutorObserver with its own active flag. Wrappers are
 * attached to and detached from liveData by tasks posted to the main thread. Updates run on each
 * wrapper's own executor.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ExecutorObservable<T> implements StateObservable<T> {
    public final WrappedValue<Result<T>> liveData = new WrappedValue<>();
    /**
     * Maps each caller's observer to its ExecutorObserver wrapper; all access is synchronized on
     * this map.
     */
    public final HashMap observers = new HashMap();

    public static final class Result<T> {
        public final CaptureSession.SessionState value;

        public Result(CaptureSession.SessionState value) {
            this.value = value;
        }

        @Override
        public final String toString() {
            return "[Result: <Value: " + this.value + ">]";
        }
    }

    public static final class ExecutorObserver<T> implements ValueObserver {
        public final AtomicBoolean active = new AtomicBoolean(true);
        public final Executor executor;
        public final androidx.camera.view.a observer;

        public ExecutorObserver(Executor executor, androidx.camera.view.a observer) {
            this.executor = executor;
            this.observer = observer;
        }

        @Override
        public final void onChanged(Object value) {
            // Delivery runs on the observer's executor, not on the thread that changed the value.
            this.executor.execute(new DeliveryRunnable(2, this, (Result) value));
        }
    }

    @Override
    public final void removeObserver(StateObservable.Observer<? super T> observer) {
        synchronized (this.observers) {
            ExecutorObserver removed = (ExecutorObserver) this.observers.remove(observer);
            if (removed != null) {
                // Clearing the active flag first gives the wrapper a way to drop updates that are
                // still queued; detaching from liveData happens later on the main thread.
                removed.active.set(false);
                MainExecutors.mainThreadExecutor().execute(new DispatchRunnable(1, this, removed));
            }
        }
    }

    @Override
    public final void addObserver(Executor executor, StateObservable.Observer<? super T> observer) {
        synchronized (this.observers) {
            ExecutorObserver previous = (ExecutorObserver) this.observers.get(observer);
            // Adding the same observer again deactivates its old wrapper, so only the newest
            // wrapper stays active for it.
            if (previous != null) {
                previous.active.set(false);
            }
            ExecutorObserver created = new ExecutorObserver(executor, (androidx.camera.view.a) observer);
            this.observers.put(observer, created);
            // The swap task receives the old wrapper, which can be null, and the new one, so it
            // can detach one and attach the other on the main thread.
            MainExecutors.mainThreadExecutor().execute(new ObserverSwapTask(this, previous, created));
        }
    }
}
