/*
 * Composable lambda body that draws a banner ad's image inside an app-bar scope, using the ad
 * state captured at construction. It merges the scope's change status into the flags, skips when
 * the composer allows, and otherwise calls ImageBannerAdUiKt.image between optional trace markers.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.placements.ImageBannerAdScreen;
import st.babyli.babylist.feature.placements.ImageBannerAdUiKt;

public final class ImageBannerAdComposable implements Function3 {
    public final ImageBannerAdScreen.ImageBannerAdState adContent;

    public ImageBannerAdComposable(ImageBannerAdScreen.ImageBannerAdState imageBannerAdState) {
        this.adContent = imageBannerAdState;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        AppBarScope appBarScope = (AppBarScope) o;
        Composer $composer = (Composer) o2;
        int $dirty = ((Integer) o3);
        int changed = $dirty;
        // If the incoming flags have both bits of 6 clear, the composer is asked whether the scope
        // changed: it ORs in 4 if so and 2 if not, so $dirty 0 with an unchanged scope becomes 2.
        if (($dirty & 6) == 0) {
            if ($composer.changed(appBarScope)) {
                changed = ($dirty | 4);
            } else {
                changed = ($dirty | 2);
            }
        }
        Composer $composer2 = $composer;
        // The second argument is false only when changed & 19 equals 18, for example when changed
        // is 18; with changed 2 it is 2 & 19 = 2, which is not 18, so the body is not skipped on
        // that ground.
        if (!$composer2.shouldRun(changed & 1, (changed & 19) != 18)) {
            $composer2.skip();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(825649727, changed, -1, "st.babyli.babylist.feature.placements.ImageBannerAdUi.<anonymous> (ImageBannerAdUi.kt:65)");
        }
        // Only the scope's bits, changed & 14, are forwarded as the callee's change flags; with
        // changed 4, that forwards 4.
        ImageBannerAdUiKt.image(appBarScope, this.adContent, $composer2, (changed & 14));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
