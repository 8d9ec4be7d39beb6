/*
 * Runs the wrapped Runnable, with the interval and repeating flag handed to IntervalRunnable.
 */
package unnamed

class RunnableTask(private val runnable: Runnable, intervalMillis: Long, repeating: Boolean) : IntervalRunnable(
    intervalMillis,
    repeating
) {
    override fun run() {
        runnable.run()
    }

    /**
     * Produces, for example, "Task[Foo@1a2b, 500, Blocking]"; a repeating task prints "Blocking"
     * and a non-repeating one "Non-blocking".
     */
    override fun toString(): String = StringBuilder().append("Task[")
        .append(runnable.javaClass.simpleName).append('@')
        .append(CoroutineDebugInfo.identityHex(runnable)).append(", ")
        .append(intervalMillis).append(", ").append(if (repeating) "Blocking" else "Non-blocking")
        .append(']').toString()
}
