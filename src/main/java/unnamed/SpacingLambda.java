/*
 * Calls SpacingUi.Spacing again with the stored start and end values, as a composable function
 * taking the composer first; the second argument and the third constructor argument are ignored,
 * and the changed flags come from the constant 7.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacingLambda implements Function2 {
    public final float start;
    public final float end;

    public SpacingLambda(float f, float f2, int i) {
        this.start = f;
        this.end = f2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        SpacingUi.Spacing(this.start, this.end, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
