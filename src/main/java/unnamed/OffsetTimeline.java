/*
 * Wraps a cue timeline and shifts its times by offsetUs. Queries subtract the offset before
 * reaching the delegate, and event times add it back, so callers see outer-timeline times.
 * initialize must run before any query to set the delegate and the offset; until then the getClass
 * checks throw on a null delegate.
 */
package unnamed;

import java.util.List;
import retrofit2.http.Query;

public abstract class OffsetTimeline extends DecoderBuffer implements CueTimeline {
    public long offsetUs;
    public CueTimeline delegate;

    @Override
    public final int getNextEventIndex(long timeUs) {
        CueTimeline delegate = this.delegate;
        delegate.getClass();
        return delegate.getNextEventIndex(timeUs - this.offsetUs);
    }

    @Override
    public final List<TextCue> getCues(long timeUs) {
        CueTimeline delegate = this.delegate;
        delegate.getClass();
        return delegate.getCues(timeUs - this.offsetUs);
    }

    @Override
    public final long getEventTime(int index) {
        CueTimeline delegate = this.delegate;
        delegate.getClass();
        return delegate.getEventTime(index) + this.offsetUs;
    }

    @Override
    public final int getEventCount() {
        CueTimeline delegate = this.delegate;
        delegate.getClass();
        return delegate.getEventCount();
    }

    public final void initialize(long timeUs, CueTimeline delegate, long subsampleOffsetUs) {
        this.timeUs = timeUs;
        this.delegate = delegate;
        // Long.MAX_VALUE makes timeUs itself the offset. For example, timeUs 5,000 with subsample
        // offset 2,000 stores 2,000; with MAX_VALUE it stores 5,000.
        if (subsampleOffsetUs != Long.MAX_VALUE) {
            timeUs = subsampleOffsetUs;
        }
        this.offsetUs = timeUs;
    }
}
