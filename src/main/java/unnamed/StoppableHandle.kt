package unnamed

class StoppableHandle(
    lifecycle: LifecycleOwnerAdapter,
    private val controller: ChangeListener2
) : Task2 {

    /**
     * Executing the task cancels the controller.
     */
    override fun execute() = controller.cancel()
}
