/*
 * Compose content lambda that draws MarkAsPurchasedQuantityPicker inside a ThemeProvider scope.
 * The stored int and click callback from construction are forwarded on every invocation, together
 * with the composer from the second argument and ColorTokens2.defaultTokens; the third argument
 * only feeds the trace event.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayKt;

public final class MarkPurchasedOverlayContent implements Function3 {
    public final int renderable;
    public final Function1 onClick;

    public MarkPurchasedOverlayContent(int renderable, Function1 onClick) {
        this.renderable = renderable;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ThemeProvider themeProvider = (ThemeProvider) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Throws NullPointerException for a null scope before anything is drawn.
        themeProvider.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1148135833, intValue, -1, "st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsSelfPurchasedRadioButton.<anonymous>.<anonymous> (MarkAsPurchasedProductOverlayUi.kt:182)");
        }
        // 2132018942 is a string resource id
        MarkAsPurchasedOverlayKt.MarkAsPurchasedQuantityPicker(PaddingModifiers.padding(Modifier.Companion, 28.0f, 0.0f, 0.0f, 0.0f, 14), R.string.mark_purchased_overlay_content, ColorTokens2.defaultTokens, this.renderable, this.onClick, composer, 6, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
