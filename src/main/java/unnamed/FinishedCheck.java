package unnamed;

public final class FinishedCheck implements dff {

    public final btc.a this$0;
    public final xq0 val$clock;

    public FinishedCheck(final btc.a this$0, final xq0 clock) {
        this.this$0 = this$0;
        val$clock = clock;
    }

    @Override
    public final boolean a() {
        final btc.a this$0 = this.this$0;
        if (!this$0.q) {
            this$0.j();
            long start = this$0.o;
            xq0 clock = this.val$clock;
            long elapsed = clock.a = xq0.a(start, clock.a);
            this$0.q = !this$0.i(this$0.n, elapsed + clock.b);
        }
        return this$0.q;
    }
}
