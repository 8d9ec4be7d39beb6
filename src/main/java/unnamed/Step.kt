/*
 * Two step variants: one runs its target then always throws StepException, the other does nothing.
 */
package unnamed

sealed class Step {
    abstract fun run()
    class FailingStep(val target: StepTarget) : Step() {
        override fun run() {
            target.execute()
            throw StepException()
        }
    }
    object NoOpStep : Step() {
        override fun run() {

        }
    }
}
