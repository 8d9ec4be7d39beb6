/*
 * Names each new thread with a prefix chosen by isWorkManager plus an atomically incremented
 * counter starting at 1, so names are unique within one factory.
 */
package unnamed

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(
    private val isWorkManager: Boolean,
) : ThreadFactory {
    private val threadCounter = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread {
        return Thread(
            r,
            (if (isWorkManager) "WM.task-" else "androidx.work-") +
                threadCounter.incrementAndGet()
        )
    }
}
