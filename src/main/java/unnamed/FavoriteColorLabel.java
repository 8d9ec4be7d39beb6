/*
 * Composable callback that turns a FavoriteColor into its localized label by resolving the color's
 * labelResId through stringResource. It takes the color, the Composer and an int of change flags,
 * and returns the resolved String.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class FavoriteColorLabel implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FavoriteColor favoriteColor = (FavoriteColor) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        favoriteColor.getClass();
        // The start and the endReplaceableGroup call before the return must stay paired under the
        // same key, or the composer's group structure falls out of step.
        composer.startReplaceableGroup(-1284102376);
        // The trace event is only recorded while a trace is in progress, and the matching end call
        // is guarded the same way.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1284102376, intValue, -1, "st.babyli.babylist.feature.registry.wishlist.menu.favoriteColorDropdown.<anonymous>.<anonymous> (WishlistPreferencesUi.kt:311)");
        }
        String stringResource = StringResources_androidKt.stringResource(favoriteColor.labelResId, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return stringResource;
    }
}
