/*
 * Renders the snackbar image for a replaced registry item inside a Compose group, skipping the
 * work when the composer allows it.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.model.registry.ReplacedRegItem;

// Composable snackbar content showing the image of a replaced registry item.
public final class ReplacedItemSnackbarContent implements Function3 {
    public final ReplacedRegItem replacedItem;

    public ReplacedItemSnackbarContent(ReplacedRegItem replacedItem2) {
        this.replacedItem = replacedItem2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier2 = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int i = ((Integer) obj3).intValue();
        modifier2.getClass();
        // With i = 16, the masked value 16 & 0x11 is 16, so false is passed and the composer may
        // skip to the group end; any other pattern in those bits forces execution.
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(721137123, i, -1, "st.babyli.babylist.feature.registry.getItemReplacedSnackbarVisuals.<anonymous> (RegItemResultSnackbarUseCase.kt:69)");
            }
            String image = replacedItem.getImage();
            // A null image URL becomes an empty string, so SnackbarItemImage always receives a
            // non-null value.
            SnackbarItemImageKt.SnackbarItemImage(image == null ? "" : image, null, composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
