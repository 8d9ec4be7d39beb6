/*
 * Each call submits a new ScheduledTask for owner and callback to owner's executor.
 */
package unnamed

class ScheduleTaskLambda(
    private val owner: TaskHost,
    private val callback: TaskCallback
) : Function0<Unit> {

    override fun invoke() {
        val executor = owner.executor()
        executor.execute(ScheduledTask(owner, callback))
    }
}
