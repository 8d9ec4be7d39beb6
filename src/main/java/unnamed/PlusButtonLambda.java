/*
 * Compose content that draws u11.a_5.L with a 20.0f rlf.m modifier and a value that depends on
 * $enabled.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlusButtonLambda implements Function2 {
    public final boolean $enabled;
    public final ov0 $state;

    public PlusButtonLambda(boolean z, ov0 state) {
        this.$enabled = z;
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int iIntValue = (Integer) object2;
        // When the two low bits of the flags equal 2, shouldExecute is told false and may skip to
        // the group end; trace events are emitted only while a trace is in progress.
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1404530961, iIntValue, -1, "st.babyli.babylist.feature.shop.productdetails.actionfooter.PlusButton.<anonymous> (ProductDetailsActionFooterUi.kt:276)");
            }
            Modifier modifier = rlf.m(Modifier.Companion, 20.0f);
            // When enabled, the state's value b is used as is; when disabled, it is passed through
            // z63.b with 0.3f.
            long j = this.$enabled ? this.$state.a().b : z63.b(this.$state.a().b, 0.3f);
            u11.a_5.L(modifier, j, null, composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
