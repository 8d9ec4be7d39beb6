/*
 * Static fields exposing the shared scheduler and dispatcher instances.
 */
package unnamed

public object ConfigHolder6 {
    @JvmField
    public val defaultScheduler: SchedulerHolder = SchedulerHolder.instance

    @JvmField
    public val defaultRuntime: DispatcherHolder = DispatcherHolder.instance
}
