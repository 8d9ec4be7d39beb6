package unnamed

import java.io.Closeable
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher

/** A closeable [CoroutineDispatcher] backed by an [Executor]. */
public abstract class AbstractExecutorHolder : Closeable, CoroutineDispatcher() {
    /**
     * Subclasses supply the Executor behind this scope.
     */
    public abstract val executor: Executor
}
