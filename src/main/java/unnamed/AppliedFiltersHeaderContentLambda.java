/*
 * Draws one button whose label comes from a string resource and whose click runs the onClick
 * callback given at construction. The composer skips the whole body when the changed flags allow
 * it.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class AppliedFiltersHeaderContentLambda implements Function3 {
    public final Function0 onClick;

    public AppliedFiltersHeaderContentLambda(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ValueProvider valueProvider = (ValueProvider) p1;
        Composer composer = (Composer) p2;
        int intValue = (Integer) p3;
        // getClass is used only to throw on a null provider. The provider is not otherwise read.
        valueProvider.getClass();
        // The body runs unless bit 4 is set while bit 0 (the force bit) is clear. For example,
        // intValue 16 gives 16 & 0x11 = 16, so the first argument is false and the group may be
        // skipped. 17 or 0 give a result other than 16, so the button is drawn.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2018358957, intValue, -1, "st.babyli.babylist.design.components.AppliedFiltersHeader.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppliedFiltersHeader.kt:60)");
            }
            // onClick is passed through unchanged, so every tap calls the same callback held by
            // this instance.
            Button2.button(StringResources_androidKt.stringResource(R.string.applied_filters_header_content_lambda_string, composer, 0), onClick, null, false, false, null, null, null, null, null, composer, 0, 1020);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skip, the output of the previous pass for this group is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
