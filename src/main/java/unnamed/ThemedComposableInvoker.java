package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedComposableInvoker implements Function2 {
    public final b9b composer;
    public final LocalContextHolder theme;
    public final be3 state;

    /**
     * The trailing int argument is not kept, because invoke passes the fixed value 385 instead.
     */
    public ThemedComposableInvoker(final b9b modifier2, final LocalContextHolder localContextHolder, final be3 composeLambda, final int n) {
        this.composer = modifier2;
        this.theme = localContextHolder;
        this.state = composeLambda;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final lw3 composer = (lw3)o;
        ((Integer)o2).getClass();
        // Reruns ContentWithOverlays with the captured arguments and the composer passed in.
        ContentWithOverlaysKt.ContentWithOverlays(this.composer, this.theme, this.state, composer, cx2.b(385));
        return Unit.INSTANCE;
    }
}
