/*
 * Collects cancel listeners on one task: addSource wraps each listener in a CancelAdapter,
 * registers it with the direct executor, and returns this for chaining.
 */
package unnamed;

public final class TaskBuilder extends RequestMapper {
	public final Task3 tasks;

	public TaskBuilder() {
		tasks = new Task3<>();
	}

	@Override
	public final TaskBuilder addSource(CancelListener listener) {
		CancelAdapter cancelAdapter = new CancelAdapter(listener);
		tasks.addCallback(DirectExecutor.INSTANCE, cancelAdapter);
		return this;
	}
}
