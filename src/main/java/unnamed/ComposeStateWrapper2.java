/*
 * Re-invokes BasicContentRow with a fixed index and annotated string when Compose recomposes this
 * scope; the incoming changed-flags int is unboxed but not used.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.AnnotatedString;

public final class ComposeStateWrapper2 implements Function2 {
    public final int index;
    public final AnnotatedString state;

    /**
     * The third constructor argument is not stored.
     */
    public ComposeStateWrapper2(int index, AnnotatedString state, int i) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed value is always derived from 1, whatever flags the first call had.
        BundledShippingOptOutBottomSheetUiKt.BasicContentRow(this.index, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
