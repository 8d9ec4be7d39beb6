/*
 * Composable content for an animated switch between two footer controls. It receives the
 * animation's target boolean and, when true, draws a text button with the stored supporting text
 * and click handler; otherwise it draws a quantity button driven by the label resource,
 * description, flags and primary-action callback. Every input except that boolean is captured once
 * in the constructor, so a new instance is needed whenever any of them should change. Trace events
 * wrap the body only while a trace is in progress.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class AdaptiveButtonLambda implements Function4 {
    public final String supportingText;
    public final ButtonSize style;
    public final Function0 onClick;
    public final boolean isControlVisible;
    public final int labelRes;
    public final String contentDescription;
    public final int flags;
    public final Function1 onPrimaryAction;

    public AdaptiveButtonLambda(String str, ButtonSize buttonSize, Function0 function0, boolean z, int i, String str2, int i2, Function1 function1) {
        this.supportingText = str;
        this.style = buttonSize;
        this.onClick = function0;
        this.isControlVisible = z;
        this.labelRes = i;
        this.contentDescription = str2;
        this.flags = i2;
        this.onPrimaryAction = function1;
    }

    @Override
    public final Object invoke(Object animatedContentScope, Object bool, Object composerArg, Object num) {
        boolean showTextButton = (Boolean) bool;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) num;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1060352544, changed, -1, "st.babyli.babylist.feature.shop.productdetails.actionfooter.AdaptiveButton.<anonymous> (ProductDetailsActionFooterUi.kt:156)");
        }
        ButtonSize style = this.style;
        if (showTextButton) {
            // Each branch opens its own replaceable group with a distinct key and closes it before
            // leaving, so the composer can tell the two layouts apart when the boolean flips.
            // Dropping either end call would leave the group unbalanced.
            composer.startReplaceGroup(521872758);
            ButtonDefaults2.SecondaryWhite secondaryWhite = ButtonDefaults2.SecondaryWhite.INSTANCE;
            BLButtonKt.BLTextButton(this.supportingText, style, secondaryWhite, this.onClick, null, this.isControlVisible, null, null, null, composer, 384, 464);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(522114124);
            st.babyli.babylist.feature.shop.productdetails.actionfooter.ProductDetailsActionFooterUiKt.QuantityButton(style, this.labelRes, this.contentDescription, this.flags, this.onPrimaryAction, composer, 0);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
