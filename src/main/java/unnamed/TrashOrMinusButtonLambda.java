/*
 * Icon content for an animated button that shows one of two icon and description pairs depending
 * on the boolean state. Each icon has size 20 and uses the button size's content color. Each
 * branch sits in its own replace group with a distinct key, so the composer keeps the two icons'
 * slots apart when the state flips.
 */
package unnamed;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class TrashOrMinusButtonLambda implements Function4 {
    public final ButtonSize buttonSize;

    public TrashOrMinusButtonLambda(final ButtonSize buttonSize) {
        this.buttonSize = buttonSize;
    }

    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        final AnimationScope scope = (AnimationScope) object;
        final boolean booleanValue = (Boolean) object2;
        final Composer composer = (Composer) object3;
        final int intValue = (Integer) object4;
        // A null animation scope throws NullPointerException before anything is drawn.
        scope.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1339344990, intValue, -1, "st.babyli.babylist.feature.shop.productdetails.actionfooter.TrashOrMinusButton.<anonymous>.<anonymous> (ProductDetailsActionFooterUi.kt:242)");
        }
        final UiModifier.Companion modifierCompanion = UiModifier.Companion.INSTANCE;
        final ButtonSize size = this.buttonSize;
        // true shows the trash_or_minus_button_lambda_painter drawable with its content
        // description; false shows the trash_or_minus_button_lambda drawable and string.
        if (booleanValue) {
            composer.startReplaceGroup(-180361758);
            IconComposables.icon(PainterResources_androidKt.painterResource(R.drawable.trash_or_minus_button_lambda_painter, composer, 0), StringResources_androidKt.stringResource(R.string.trash_or_minus_button_lambda_content_description, composer, 0), SizeModifier.size(modifierCompanion, 20.0f), size.colors().contentColor, composer, 8, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-179976924);
            IconComposables.icon(PainterResources_androidKt.painterResource(R.drawable.trash_or_minus_button_lambda, composer, 0), StringResources_androidKt.stringResource(R.string.trash_or_minus_button_lambda, composer, 0), SizeModifier.size(modifierCompanion, 20.0f), size.colors().contentColor, composer, 8, 0);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
