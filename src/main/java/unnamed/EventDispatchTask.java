/*
 * Deferred call that, when invoked with a listener, passes the stored event time, event type and
 * time to that listener's onDiscontinuityAt.
 */
package unnamed;

public final class EventDispatchTask implements ListenerHost.Appender {
	public final PlayerListener.EventTime listener;
	public final int eventType;
	public final long timeUs;

	public EventDispatchTask(PlayerListener.EventTime eventTime,int i,long j,long j2) {
		this.listener = eventTime;
		this.eventType = i;
		this.timeUs = j;
	}

	@Override
	public final void invoke(Object obj) {
		((PlayerListener)obj).onDiscontinuityAt(this.listener,this.eventType,this.timeUs);
	}
}
