package unnamed

import java.io.Closeable
import java.util.concurrent.Executor

/** A closeable [BrandCoroutineScope] backed by an [Executor]. */
public abstract class AbstractExecutorHolder : Closeable, BrandCoroutineScope() {
    /**
     * Subclasses supply the Executor behind this scope.
     */
    public abstract val executor: Executor
}
