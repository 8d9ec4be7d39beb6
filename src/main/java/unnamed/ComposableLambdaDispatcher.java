/*
 * A single Function4 class serves two composable lambdas, chosen by kind. Kind 0 draws a collapse
 * icon when the Boolean argument is true and an expand icon otherwise. Any other kind draws one
 * page of the share tutorial carousel from an Integer page index. Both branches take the composer
 * and changed mask from the third and fourth arguments and wrap their body in trace events only
 * while tracing is on.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.feed.dayzero.sharetutorial.ShareTutorialUiKt;

public final class ComposableLambdaDispatcher implements Function4 {
    /**
     * 0 selects the icon toggle and every other value selects the tutorial page.
     */
    public final int kind;

    public ComposableLambdaDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                TaskSource iconScope = (TaskSource) obj;
                boolean expanded = ((Boolean) obj2).booleanValue();
                Composer composer = (Composer) obj3;
                int changed = ((Integer) obj4).intValue();
                // getClass() forces a null check on the scope, which is otherwise unused here.
                iconScope.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(822869149, changed, -1, "st.babyli.babylist.feature.shop.productdetails.assortments.ComposableSingletons$CompatibleAssortmentsUiKt.lambda$822869149.<anonymous> (CompatibleAssortmentsUi.kt:248)");
                }
                // The branches use different keys, so switching expanded replaces the icon group
                // instead of reusing the other icon's slots.
                BLIcons icons = BLIcons.INSTANCE;
                // Each branch passes its own constant key to composer.startReplaceGroup and calls composer.endReplaceGroup
                // before leaving, so keep the two calls paired.
                if (expanded) {
                    composer.startReplaceGroup(-1578447877);
                    IconSpec.Companion.getClass();
                    icons.CollapseOptions(null, IconSpecs.defaultSpec, composer, 0, 1);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1578305091);
                    IconSpec.Companion.getClass();
                    icons.ExpandOptions(null, IconSpecs.defaultSpec, null, composer, 0, 5);
                    composer.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ImageCarouselScope carouselScope = (ImageCarouselScope) obj;
                int page = ((Integer) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int changed2 = ((Integer) obj4).intValue();
                // Null check only, because the carousel scope is not passed on.
                carouselScope.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2135698814, changed2, -1, "st.babyli.babylist.feature.feed.dayzero.sharetutorial.ComposableSingletons$ShareTutorialUiKt.lambda$-2135698814.<anonymous> (ShareTutorialUi.kt:92)");
                }
                // Since >> binds tighter than &, this is (changed2 >> 3) & 0xe, which moves the
                // page argument's three flag bits down into the first parameter slot, as page is
                // PageContent's first argument; for example changed2 = 48 gives 6 & 14 = 6.
                ShareTutorialUiKt.PageContent(page, changed2 >> 3 & 0xe, composer2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
