/*
 * A task that, when executed, calls dispatch on the held EventDispatcher. The application
 * component goes to BaseTask.
 */
package unnamed;

public final class PresenterTask extends BaseTask {
	public final EventDispatcher presenter;

	public PresenterTask(EventDispatcher eventDispatcher, ApplicationComponent applicationComponent) {
		this.presenter = eventDispatcher;
		super(applicationComponent);
	}

	@Override
	public final void execute() {
		presenter.dispatch();
	}
}
