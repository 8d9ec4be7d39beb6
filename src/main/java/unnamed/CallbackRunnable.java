package unnamed;

import android.util.Pair;

public final class CallbackRunnable implements Runnable {
    public final CompositeSource.ParentHolder owner;
    public final Pair argsPair;
    public final LoadEventData eventData;
    public final Request3 request;

    public CallbackRunnable(CompositeSource.ParentHolder owner, Pair argsPair, LoadEventData eventData, Request3 request) {
        this.owner = owner;
        this.argsPair = argsPair;
        this.eventData = eventData;
        this.request = request;
    }

    @Override
    public final void run() {
        MediaEventDispatcher dispatcher = this.owner.outer.eventDispatcher;
        Pair pair = this.argsPair;
        dispatcher.onLoadEvent((Integer) pair.first, (MediaSource.MediaSourceFactoryRef) pair.second, this.eventData, this.request);
    }
}
