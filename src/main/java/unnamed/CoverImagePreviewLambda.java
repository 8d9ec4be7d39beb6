/*
 * Stateless composable content that draws the back icon, or skips its group when Compose allows
 * it. It has no fields, so a single instance can serve every call.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// 封面图 Composable lambda。
public final class CoverImagePreviewLambda implements Function2 {
    public CoverImagePreviewLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Mask 3 keeps the two low change bits, and only the value 2 permits skipping. For
        // example, 0, 1 or 3 run the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-945855764, changed, -1, "st.babyli.babylist.feature.registry.details.coverimage.ComposableSingletons$RegistryCoverImageUiKt.lambda$-945855764.<anonymous> (RegistryCoverImageUi.kt:52)");
            }
            // The arguments 0 and 1, the composer and null are passed straight through to the icon
            // call.
            BLIcons.instance.Back(0, 1, composer, null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
