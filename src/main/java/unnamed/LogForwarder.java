/*
 * Log sink that stamps each message with the milliseconds elapsed since the owner's start time and
 * hands a LogEntry to the owner's queue executor, so the entry is written on that executor.
 */
package unnamed;

public final class LogForwarder implements LogSink {
	public final LogOwner owner;

	public LogForwarder(LogOwner owner) {
		this.owner = owner;
	}

	@Override
	public final void log(String message) {
		long currentTimeMillis = System.currentTimeMillis();
		LogOwner owner = this.owner;
		long j = currentTimeMillis - owner.startTime;
		owner.queue.executor.execute(new LogEntry(owner,j,message));
	}
}
