/*
 * A callback type that callers can also start by calling execute.
 */
package unnamed

abstract class ResultTask<Result> : ResultCallback<Result> {
    abstract fun execute()
}
