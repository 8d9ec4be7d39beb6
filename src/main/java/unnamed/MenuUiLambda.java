/*
 * Composable content that draws the Close icon from AppIcons with default arguments, skipped as a
 * group when the composer allows it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MenuUiLambda implements Function2<Composer, Integer, Unit> {

    @Override
    public final Unit invoke(Composer composer, Integer flagsInput) {

        // Unboxing throws on null flags. Only the value 2 in the low two bits lets the composer
        // skip; any other value passes true to shouldExecute.
        if (composer.shouldExecute((flagsInput & 3) != 2, flagsInput & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1803864920, flagsInput, -1, "st.babyli.babylist.feature.menu.ComposableSingletons$MenuUiKt.lambda$1803864920.<anonymous> (MenuUi.kt:65)");
            }

            AppIcons icons = AppIcons.instance;
            icons.Close(null, 0L, null, composer, 0, 7);

            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        } else composer.skipToGroupEnd();

        return Unit.INSTANCE;
    }
}
