/*
 * Restart callback for a composable: invoked with a Composer and an Integer, it calls
 * ImpressionEffectKt.LaunchedImpressionEffect again with the captured args array and block, then
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArrayContentLambda implements Function2 {
    public final Object[] args;
    public final Function1 block;

    public ArrayContentLambda(Object[] args, Function1 block, int i) {
        this.args = args;
        this.block = block;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer composer2 = (Composer) composer;
        ((Integer) intValue).getClass();
        // The changed flags sent on are always derived from the constant 1, whatever the Integer
        // argument holds.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        ImpressionEffectKt.LaunchedImpressionEffect(args, block, composer2, i);
        return Unit.INSTANCE;
    }
}
