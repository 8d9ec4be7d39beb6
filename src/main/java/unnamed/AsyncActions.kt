/*
 * Contract with start and stop calls, each returning a future holder.
 */
package unnamed

interface AsyncActions {
    fun start(): ListenableFutureHolder<Void>
    fun stop(): ListenableFutureHolder<Void>
}
