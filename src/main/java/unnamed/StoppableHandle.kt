/*
 * Each execute call cancels the wrapped controller.
 */
package unnamed

class StoppableHandle(
    lifecycle: LifecycleOwnerAdapter,
    private val controller: ChangeListener2
) : ExecutableTask {

    override fun execute() = controller.cancel()
}
