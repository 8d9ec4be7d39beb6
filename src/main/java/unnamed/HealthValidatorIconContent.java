/*
 * Compose content lambda whose behaviour is fixed by the variant field. Variant 0 draws the health
 * validator content icon as a 64-size image and lets the composer skip the work when nothing needs
 * recomposing. Variant 1 ignores the incoming flags and composes HealthValidatorPreviews.preview.
 * Both return Unit.
 */
package unnamed;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HealthValidatorIconContent implements Function2 {
    public final int variant;

    /**
     * The no-argument constructor gives variant 0, the icon content.
     */
    public HealthValidatorIconContent() {
        this.variant = 0;
    }

    // The argument only selects this overload, which builds the preview variant.
    public HealthValidatorIconContent(int marker) {
        this.variant = 1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // For changed = 2 the first argument is false, so the composer may skip this
                // group. For 0, 1 or 3 it is true. The low bit is passed as the second argument.
                if (composer.shouldExecute((intValue & 3) == 2 ? false : true, intValue & 1)) {
                    // Start and end trace events are each emitted only while a trace is in
                    // progress.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1512278225, intValue, -1, "st.babyli.babylist.feature.healthValidator.ComposableSingletons$HealthValidatorSelectionLargeUiKt.lambda$-1512278225.<anonymous> (HealthValidatorSelectionLargeUi.kt:155)");
                    }
                    // 2131231390 is a drawable resource id
                    Images.image(PainterResources_androidKt.painterResource(R.drawable.health_validator_icon_content, composer, 0), null, SizeModifiers.size(UiModifier.Companion.INSTANCE, 64.0f), null, null, 0.0f, null, composer, 56, 120);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipping, the group composed earlier is kept as it is.
                    composer.skipCurrentGroup();
                }
                return unit;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                HealthValidatorPreviews.preview(RecomposeScopeImplKt.updateChangedFlags(1), composer2);
                return unit;
        }
    }
}
