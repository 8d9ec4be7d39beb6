/*
 * Runs every block that BlockGatherer collects into suspendList and keeps going past failures; the
 * first throwable is rethrown at the end, with any later ones attached as suppressed.
 */
package unnamed

suspend fun runAllCollectingErrors(blocks: List<suspend () -> Unit>, o: FlowCollector2) {
    val suspendList = ArrayList<suspend () -> Unit>()

    o.execute(BlockGatherer(blocks, suspendList, null))

    var caught: Throwable? = null
    for (block in suspendList) {
        try {
            block()
        } catch (t: Throwable) {
            if (caught == null) {
                caught = t
            } else {
                ThrowableUtils.addSuppressed(caught, t)
            }
        }
    }

    if (caught != null) throw caught
}
