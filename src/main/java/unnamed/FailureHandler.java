package unnamed;

public final class FailureHandler implements rtb {
    public final mti f$0;
    public final long f$1;

    public FailureHandler(mti mtiVar, long j) {
        this.f$0 = mtiVar;
        this.f$1 = j;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.f$0.c.set(this.f$1);
    }
}
