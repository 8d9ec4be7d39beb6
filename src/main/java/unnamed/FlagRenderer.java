package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagRenderer implements Function2 {
    public final int style;
    public final long seed;

    /**
     * The changed argument is not stored. invoke always passes RecomposeScopeImplKt.updateChangedFlags(1) and only type-checks its
     * own changed value.
     */
    public FlagRenderer(int style, int changed, long seed) {
        this.style = style;
        this.seed = seed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        jad.a(this.style, RecomposeScopeImplKt.updateChangedFlags(1), this.seed, composer);
        return Unit.INSTANCE;
    }
}
