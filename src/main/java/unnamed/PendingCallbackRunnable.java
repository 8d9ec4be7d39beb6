/*
 * Deferred dispatch of a load event. It captures a pair of an Integer and a MediaSourceFactoryRef,
 * together with the load info and media data. On run it unpacks the pair and passes all four
 * values to the event dispatcher of the parent holder's outer instance.
 */
package unnamed;

import android.util.Pair;

public final class PendingCallbackRunnable
implements Runnable {
    public final Pair val$toComply;
    public final LoadEventData val$loadEventInfo;
    public final Request3 val$mediaLoadData;
    public final MediaSourceGroup.ParentHolder this$0;

    public PendingCallbackRunnable(MediaSourceGroup.ParentHolder parentHolder, Pair pair, LoadEventData loadEventData, Request3 request3) {
        this.this$0 = parentHolder;
        this.val$toComply = pair;
        this.val$loadEventInfo = loadEventData;
        this.val$mediaLoadData = request3;
    }

    @Override
    public final void run() {
        // The dispatcher is read when the task runs, not when it is built.
        MediaEventDispatcher mediaEventDispatcher = this.this$0.this$0.eventDispatcher;
        Object v2 = this.val$toComply.first;
        // The pair is unpacked by casts, so a first element that is not an Integer, or a second
        // that is not a MediaSourceFactoryRef, throws ClassCastException.
        Integer n = (Integer)v2;
        v2 = this.val$toComply.second;
        MediaSourceContract.MediaSourceFactoryRef mediaSourceFactoryRef = (MediaSourceContract.MediaSourceFactoryRef)v2;
        mediaEventDispatcher.dispatchLoadEvent(n, mediaSourceFactoryRef, this.val$loadEventInfo, this.val$mediaLoadData);
    }
}
