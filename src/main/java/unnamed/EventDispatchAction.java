package unnamed;

public final class EventDispatchAction implements ListenerGroup.Appender {
    public final PlaybackListener.EventInfo eventInfo;
    public final Request3 loadData;

    public EventDispatchAction(PlaybackListener.EventInfo eventInfo, Request3 loadData) {
        this.eventInfo = eventInfo;
        this.loadData = loadData;
    }

    @Override
    public final void invoke(Object listener) {
        Request3 loadData = this.loadData;
        ((PlaybackListener) listener).onMediaLoadData(eventInfo, loadData);
    }
}
