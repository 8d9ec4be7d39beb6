/*
 * Task that, while holding the manager's lock, records a registration as pending, attaches a
 * completion listener to it, counts the connect and then hands the next task to the manager.
 */
package unnamed;

public final class ConnectTask extends BaseTask {
	public final ConnectionManager manager;
	public final Registration task;
	public final BaseTask next;

	public ConnectTask(ConnectionManager clientManager,Registration registration,Registration registration2,BaseTask nextTask) {
		super(registration);
		this.manager = clientManager;
		this.task = registration2;
		this.next = nextTask;
	}

	@Override
	public final void execute() {
		synchronized(this.manager.lock) {
			ConnectionManager clientManager = this.manager;
			Registration task = this.task;
			clientManager.pending.add(task);
			task.completionTask.addOnCompleteListener(new ConnectCompleteListener(clientManager,task));
			// getAndIncrement returns the count from before this call, so the message is logged
			// only when an earlier connect was already counted; the first call sees 0 and logs
			// nothing.
			int andIncrement = this.manager.connectCount.getAndIncrement();
			if(andIncrement > 0) {
				this.manager.logger.log(
					"Already connected to the service."
				);
			}
			ConnectionManager.connectNext(
				this.manager,this.next
			);
		}
	}
}
