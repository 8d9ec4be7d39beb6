/*
 * Abstract Timeline that forwards every query shown here to a wrapped delegate Timeline, so a
 * subclass only overrides what it changes. The methods b, f, l and m are left non-final for that
 * purpose. The methods a, c, e, h, k and o are final and always return the delegate's answer.
 */
package unnamed;

public abstract class ForwardingTimeline extends Timeline {
    /**
     * Set once at construction and read by every forwarding call, so it must be non-null before
     * any query is made.
     */
    public final Timeline delegate;

    public ForwardingTimeline(Timeline delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int a(boolean paramBoolean) {
        return this.delegate.a(paramBoolean);
    }

    @Override
    public int b(Object uid) {
        return this.delegate.b(uid);
    }

    @Override
    public final int c(boolean paramBoolean) {
        return this.delegate.c(paramBoolean);
    }

    @Override
    public final int e(int paramInt1, int paramInt2, boolean paramBoolean) {
        return this.delegate.e(paramInt1, paramInt2, paramBoolean);
    }

    @Override
    public Timeline.Period f(int index, Timeline.Period period, boolean updatePeriodId) {
        return this.delegate.f(index, period, updatePeriodId);
    }

    @Override
    public final int h() {
        return this.delegate.h();
    }

    @Override
    public final int k(int paramInt1, int paramInt2) {
        return this.delegate.k(paramInt1, paramInt2);
    }

    @Override
    public Object l(int index) {
        return this.delegate.l(index);
    }

    @Override
    public Timeline.Window m(int windowIndex, Timeline.Window window, long defaultPositionUs) {
        return this.delegate.m(windowIndex, window, defaultPositionUs);
    }

    @Override
    public final int o() {
        return this.delegate.o();
    }
}
