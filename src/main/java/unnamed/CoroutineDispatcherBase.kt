/*
 * A coroutine dispatcher base with a lazily created task queue and a reference count, calling
 * shutdown once the count falls to zero or below after a non-shared reference was added.
 * limitedParallelism validates its argument and returns this same dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Provides core functionality to track tasks and automatically shutdown if unused.
 */
abstract class CoroutineDispatcherBase : CoroutineDispatcher() {

    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        checkParallelism(parallelism)

        return this
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Shared and unshared references live in one Long: unshared steps are 1 shl 32, others are 1.
     * For example, one of each gives 4294967297.
     */
    private var refCount: Long = DEFAULT_MODE.toLong()
    private var shutdownRequested: Boolean = false
    private var taskQueue: ArrayDeque<QueuedTask<*>>? = null

    fun decrementRef(decreaseUnshared: Boolean) {
        refCount -= if (decreaseUnshared) 1L shl 32 else 1L
        // shutdownRequested is never cleared, so every later drop to zero or below calls shutdown
        // again.
        if (refCount <= 0 && shutdownRequested) {
            shutdown()
        }
    }

    fun enqueueTask(task: QueuedTask<*>) {
        (taskQueue
            ?: ArrayDeque<QueuedTask<*>>().also {
                taskQueue = it
            }).addLast(task)
    }

    fun incrementRef(increaseUnshared: Boolean) {
        refCount += if (increaseUnshared) 1L shl 32 else 1L
        if (!increaseUnshared) shutdownRequested = true
    }

    open fun shutdown() = Unit

    /**
     * Returns 0 after running a task, or Long.MAX_VALUE when the queue is missing or empty.
     */
    open fun processNextTask(): Long = if (runNextTask()) 0 else Long.MAX_VALUE

    fun runNextTask(): Boolean {
        // The queue exists only after the first enqueueTask, so before that nothing runs.
        val queue = taskQueue ?: return false
        val task = if (queue.isEmpty()) null else queue.removeFirst()
        task?.run() ?: return false

        return true
    }
}
