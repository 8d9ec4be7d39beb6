/*
 * Runs a TaskRunnable3 for the owner and callback on the owner's executor.
 */
package unnamed

class ExecutorDispatch(val owner: ExecutorReceiver, val callback: MessageException) : () -> Unit {
    override fun invoke() {
        owner.executor.execute(TaskRunnable3(1, owner, callback))
    }
}
