/*
 * Holds two composable three-argument lambdas, chosen by variant, each taking a scope, a Composer
 * and a changed-flags integer. Variant 0 draws an exclamation icon centred vertically in an app
 * bar row scope; any other variant shows a string resource inside a lazy list item. Both run their
 * body only when shouldExecute allows it and otherwise skip to the end of the group.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableVariant implements Function3 {
    public final int variant;


    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                final AppBarScope rowScope = (AppBarScope)scope;
                Composer composer = (Composer)composerArg;
                int dirty = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(rowScope, "");
                // When bits 1 and 2 carry no information about rowScope yet, the composer is asked
                // whether it changed and the answer is recorded: 4 for changed, 2 for unchanged.
                if ((dirty & 6) == 0) {
                    dirty |= composer.changed(rowScope) ? 4 : 2;
                }

                // The body may be skipped only when dirty & 19 equals 18; if rowScope was reported
                // changed, bit 2 is set, the masked value differs from 18 and the body runs.
                if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2119639331, dirty, -1, "st.babyli.babylist.feature.menu.child.editaccount.delete.ComposableSingletons$ConfirmDeleteDialogUiKt.lambda$-2119639331.<anonymous> (ConfirmDeleteDialogUi.kt:108)");
                    }

                    Modifier modifier = rowScope.align(Alignment.Companion.getCenterVertically(), Modifier.Companion);
                    long color = AppColors.Defaults.iconColor;
                    AppIcons.INSTANCE.Exclamation2Outlined(modifier, color, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope lazyScope = (LazyItemScope)scope;
                Composer composer = (Composer)composerArg;
                int dirty = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(lazyScope, "");
                // Unlike variant 0, lazyScope is never checked with composer.changed, so mask 17
                // looks only at bits 4 and 0, and a masked value of 16 allows skipping.
                if (composer.shouldExecute((dirty & 17) != 16, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-792850486, dirty, -1, "st.babyli.babylist.feature.registry.wishlist.create.ComposableSingletons$ShoeSizeUiKt.lambda$-792850486.<anonymous> (ShoeSizeUi.kt:37)");
                    }

                    // Shows the text for this resource id, passing 0 as the changed mask.
                    ResourceTextKt.ResourceText(R.string.composable_variant, 0, composer);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }

    public ComposableVariant(int variant) {
        this.variant = variant;
    }
}
