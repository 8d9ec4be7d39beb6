/*
 * Composable content lambda that draws an info icon of size 20. The icon is aligned to the centre
 * end of its container scope and tinted with the app icon tint.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Alignment;

public final class GiftGiverOverlayComposable implements Function3 {

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContainerScope scope = (ContainerScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        scope.getClass();
        // If the caller left the scope's two flag bits at zero, the composer is asked: 4 marks the
        // scope changed and 2 marks it unchanged.
        if (!((intValue & 6) != 0)) {
            intValue |= composer.changed(scope) ? 4 : 2;
        }
        // Mask 19 covers the scope bits, bit 16 and the force bit. Flags 18 give 18 and may skip,
        // while flags 20 give 16 and run.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1745245280, intValue, -1, "st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.ComposableSingletons$GiftGiverBottomSheetOverlayKt.lambda$-1745245280.<anonymous> (GiftGiverBottomSheetOverlay.kt:199)");
            }
            Modifier sized = SizeModifier.size(Modifier.Companion, 20.0f);
            Modifier aligned = scope.align(Alignment.Companion.centerEnd, sized);
            long tint = AppColors.iconTint.value;
            // Defaults mask 4 marks the third parameter, the null content description, as
            // defaulted.
            AppIcons.instance.Info(aligned, tint, null, composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
