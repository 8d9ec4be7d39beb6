/*
 * Composable callback that takes a Composer and a boxed Integer and composes
 * GiftTrackerUiKt.TopBar again with the stored annotated text, enabled flag and action.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.gifttracker.GiftTrackerUiKt;
import androidx.compose.ui.text.AnnotatedString;

public final class GiftTrackerContent implements Function2 {
    public final AnnotatedString text;
    public final boolean enabled;
    public final Function0 action;

    public GiftTrackerContent(AnnotatedString annotatedText2, boolean z, Function0 function0, int i) {
        this.text = annotatedText2;
        this.enabled = z;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags always come from updateChangedFlags(1); the Integer passed to invoke is
        // unboxed but has no effect on the call.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(1);
        GiftTrackerUiKt.TopBar(this.text, this.enabled, this.action, composer, packBits);
        return Unit.INSTANCE;
    }
}
