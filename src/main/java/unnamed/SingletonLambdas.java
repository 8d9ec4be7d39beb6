/*
 * Holds four unrelated two-argument bodies in one class, chosen by selector. Body 0 emits only
 * trace markers, body 1 draws the back icon, and body 2 tests whether a deep-link path matches the
 * segments settings and registry. Any other value draws the insert-cards loading state. Bodies 0,
 * 1 and the default take a Composer and an int; body 2 takes a DeeplinkParser and a String and
 * returns the match result instead of Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsUiKt;

// Shared singleton lambdas; the selector picks which body runs.
public final class SingletonLambdas implements Function2 {
    public final int selector;

    /**
     * The argument is ignored, so every instance built this way runs the default loading body.
     */
    public SingletonLambdas(int i) {
        this.selector = 3;
    }

    @Override
    public final Object invoke(Object outer, Object param) {
        int selector = this.selector;
        int n;

        switch (selector) {
            case 0:
                Composer comp = (Composer) outer;
                n = ((Integer) param).intValue();
                // n = 2 gives (2 & 3) == 2, so false is passed with flag bit 0 and the composer
                // may skip; other values in the low two bits force execution.
                if (comp.shouldExecute((n & 3) != 2, n & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(649166921, n, -1, "st.babyli.babylist.feature.registry.externalitemnudge.ComposableSingletons$ExternalItemAddNudgeOverlayKt.lambda$649166921.<anonymous> (ExternalItemAddNudgeOverlay.kt:41)");
                    }

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                } else {
                    comp.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            case 1:
                Composer comp2 = (Composer) outer;
                n = ((Integer) param).intValue();
                if (comp2.shouldExecute((n & 3) != 2, n & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1172747971, n, -1, "st.babyli.babylist.feature.registry.wishlist.menu.ComposableSingletons$WishlistSettingsScaffoldKt.lambda$-1172747971.<anonymous> (WishlistSettingsScaffold.kt:32)");
                    }

                    BLIcons.instance.Back(0, 1, comp2, null);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                } else {
                    comp2.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            case 2:
                DeeplinkParser obj = (DeeplinkParser) outer;
                String path = (String) param;
                // These calls throw NullPointerException on a null parser, path or inner parser
                // before any matching is done.
                obj.getClass();
                path.getClass();
                obj.deepLinkParser.getClass();
                List segments = TypeHelper.listOf(new String[] { "settings", "registry" });
                return DeepLinkParser.INSTANCE.matchesPathSegments(path, true, segments);
            default:
                Composer composer = (Composer) outer;
                ((Integer) param).intValue();
                InsertCardsUiKt.Loading(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
        }
    }

    /**
     * The byte only distinguishes this constructor from the int one; i is stored as the selector.
     */
    public SingletonLambdas(byte b, int i) {
        this.selector = i;
    }
}
