/*
 * Gives each thread its own dispatcher. getCurrent creates a ThreadDispatcher for the calling
 * thread on first use and caches it in a ThreadLocal.
 */
package unnamed

object ThreadSchedulerHolder {
    @JvmField
    val current = ThreadLocal<CoroutineDispatcherBase>()

    @JvmStatic
    fun getCurrent(): CoroutineDispatcherBase {
        val local = current
        var scheduler = local.get()
        if (scheduler == null) {
            scheduler = ThreadDispatcher(Thread.currentThread())
            local.set(scheduler)
        }
        return scheduler
    }
}
