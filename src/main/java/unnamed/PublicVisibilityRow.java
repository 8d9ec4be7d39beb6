/*
 * Composable row content: an 8-unit spacer, a localized line of text in a secondary-weight style
 * and neutral color, an optional block, and another 8-unit spacer. The optional block, a 12-unit
 * spacer followed by a status badge with an icon, is emitted only when showWarning is false.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import retrofit2.http.Body;

public final class PublicVisibilityRow implements Function2 {
    public final boolean showWarning;

    public PublicVisibilityRow(boolean z) {
        this.showWarning = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Runs the body only when the composer chooses to execute; otherwise the whole current
        // group is skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1459563750, changed, -1, "st.babyli.babylist.feature.menu.child.visibilityprivacy.PublicOnBabylistAndGoogleSelectorRow.<anonymous> (VisibilityPrivacyUi.kt:166)");
            }
            SpacerLayout.height(8.0f, composer, 0);
            Text.text(StringResources_androidKt.stringResource(R.string.public_visibility_row, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyle.copyWith(FontWeights.resolve(ColorTokens2.secondary), ThemeColors.neutralPalette.primary, 0L, null, null, null, 0L, null, null, 0L, null, null, 16777214), composer, 0, 0, 131070);
            if (!this.showWarning) {
                // Each branch opens its own replace group with a distinct key, so toggling
                // showWarning swaps one group for the other, while the empty group keeps the
                // structure balanced.
                composer.startReplaceGroup(385543044);
                SpacerLayout.height(12.0f, composer, 0);
                BLBadgeKt.Badge(StringResources_androidKt.stringResource(R.string.public_visibility_row_097a, composer, 0), null, BadgeStyle.StatusEggplant, null, R.drawable.public_visibility_row, composer, 384, 10);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(385915912);
                composer.endReplaceGroup();
            }
            SpacerLayout.height(8.0f, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
