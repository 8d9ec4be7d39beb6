package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagRenderer implements Function2 {
    public final int style;
    public final long seed;

    /**
     * The changed argument is not stored. invoke always passes cx2.b(1) and only type-checks its
     * own changed value.
     */
    public FlagRenderer(int style, int changed, long seed) {
        this.style = style;
        this.seed = seed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        lw3 composer = (lw3) composerObj;
        ((Integer) changedObj).getClass();
        jad.a(this.style, cx2.b(1), this.seed, composer);
        return Unit.INSTANCE;
    }
}
