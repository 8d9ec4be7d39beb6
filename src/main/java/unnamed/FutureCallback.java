package unnamed;

// Completes the completer when the future succeeds or fails, and cancels the
// future when the failure is an l6g.b.
public final class FutureCallback implements kr7 {
    public final k42.a completer;
    public final k42.d future;

    @Override
    public final void onFailure(final Throwable t) {
        // An l6g.b failure cancels without interrupting. Any other failure completes the completer
        // with null, the same as success does.
        if (t instanceof l6g.b) {
            a62.h((String)null, this.future.cancel(false));
        }
        else {
            a62.h((String)null, this.completer.b(null));
        }
    }

    @Override
    public final void onSuccess(final Object o) {
        final Void result = (Void)o;
        a62.h((String)null, this.completer.b(null));
    }

    public FutureCallback(final k42.a completer, final k42.d future) {
        this.completer = completer;
        this.future = future;
    }
}
