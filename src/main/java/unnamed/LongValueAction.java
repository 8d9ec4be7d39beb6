/*
 * Function2 callback that renders ImagePageIndicator for the stored long value with fixed changed
 * flags, ignoring its second argument.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongValueAction implements Function2 {
    public final long value;

    public LongValueAction(int i, long j) {
        this.value = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        MediaPagerComponents.ImagePageIndicator(this.value, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
