package unnamed;

public final class ForwardingCallback implements MediaSource.MediaSourceCaller {
    public final ForwardingTarget target;
    public final Object childId;

    public ForwardingCallback(ForwardingTarget forwardingTarget, Object obj) {
        this.target = forwardingTarget;
        this.childId = obj;
    }

    @Override // unnamed.MediaSource.MediaSourceCaller
    public final void onSourceRefreshed(BaseMediaSource baseMediaSource, Timeline timeline) {
        ForwardingTarget forwardingTarget = this.target;
        forwardingTarget.onChildSourceRefreshed(this.childId, baseMediaSource, timeline);
    }
}
