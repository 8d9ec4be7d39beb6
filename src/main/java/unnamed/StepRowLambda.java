/*
 * Composes the leading status icon of one step row: a 32-size icon on a modifier padded 16 on all
 * sides, chosen by whether the captured step is completed. A completed step shows a filled check
 * with its default tint. Otherwise a blank circle is shown, tinted with the light palette's
 * secondary color. Each icon gets its own content description string.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.hbb.HelloBabyBoxScreen;

public final class StepRowLambda implements Function3 {
    public final HelloBabyBoxScreen.Section.Step row;

    public StepRowLambda(HelloBabyBoxScreen.Section.Step step) {
        this.row = step;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        AppBarScope scope = (AppBarScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) flagsArg;
        scope.getClass();
        // Same skip test as the other content lambdas: flags whose bits 0 and 4 read 16 let the
        // composer skip and reuse its earlier output.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1447349139, changed, -1, "st.babyli.babylist.feature.hbb.StepRow.<anonymous> (HelloBabyBoxUi.kt:375)");
            }
            Modifier modifierPaddingAll = PaddingModifiers.paddingAll(Modifier.Companion, 16.0f);
            HelloBabyBoxScreen.Section.Step step = this.row;
            BLIcons icons = BLIcons.instance;
            // Size is applied on top of the padded modifier, so the icon gets both the padding and
            // the size.
            Modifier modifierSize = SizeModifier.size(modifierPaddingAll, 32.0f);
            if (step.isCompleted) {
                // The two branches use different replaceable-group keys. When isCompleted flips,
                // the composer swaps one icon for the other instead of matching slots across
                // branches. Each start must be closed by its end before the branch is left.
                composer.startReplaceableGroup(-801470980);
                icons.CheckFilled(modifierSize, 0L, StringResources_androidKt.stringResource(R.string.step_row_lambda, composer, 0), composer, 0, 2);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-801159368);
                icons.CheckboxBlankCircle(modifierSize, ThemePalette.light.secondary, StringResources_androidKt.stringResource(R.string.step_row_lambda_01c3, composer, 0), composer, 0, 0);
                composer.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
