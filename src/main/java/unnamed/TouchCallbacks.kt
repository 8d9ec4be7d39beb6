/*
 * Interface of six callbacks, where only `onEvent` and `onTimeout` take arguments.
 */
package unnamed

public interface TouchCallbacks {
    public fun onStart()
    public fun onEvent(x: Long, y: IntervalRule)
    public fun onFinish()
    public fun onTimeout(x: Long)
    public fun onCancel()
    public fun onStop()
}
