/*
 * Draws the dropdown menu's background as a composable lambda body. When the runtime invokes it
 * with a scope, a Composer and change flags, it emits one empty box and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DropdownMenuComposable implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ThemeProvider scope = (ThemeProvider) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // The trace start and end calls bracket the body only while a composition trace is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-59210689, changed, -1, "st.babyli.babylist.ui.compose.ComposableSingletons$BLDropdownMenuKt.lambda$-59210689.<anonymous> (BLDropdownMenu.kt:112)");
        }
        // The box spans 0.9 of the available width, that is 90 percent, and has a background in
        // the theme's surface colour drawn in the CIRCULAR rounded shape; 0 is passed as the
        // changed flags.
        BoxLayouts.box(BackgroundModifiers.background(SizeModifier.fillWidthFraction(Modifier.Companion, 0.9f), AppColors.INSTANCE.surface, RoundedCornerShapes.CIRCULAR), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
