/*
 * When invoked, hands the service's executor a DispatchRunnable for this service with argument 2.
 */
package unnamed

class ExecuteOnServiceLambda(service: TaskService) :
    () -> Unit{

    public val service: TaskService =
        service

    override operator fun invoke() {
        service.executor().execute(
			DispatchRunnable(service, 2)
		)
    }
}
