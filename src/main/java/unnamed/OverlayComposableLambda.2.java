/*
 * Two composable lambdas chosen by kind. Kind 0 emits a column layout node inside a ThemeProvider
 * scope, sets its measure policy, composition locals, key hash and modifier, then shows an error
 * banner with a localized message. Any other kind wraps the given modifier in a border of width
 * 1.0 with color ColorTokens.d.d.b and shape CornerShapes.a and returns it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class OverlayComposableLambda implements Function3 {
    public final int kind;

    public OverlayComposableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (kind) {
            case 0: {
                ThemeProvider provider = (ThemeProvider) o;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                // Null check on the theme provider; a null throws NullPointerException.
                provider.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1915403470, changed, -1, "st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.ComposableSingletons$MarkAsPurchasedProductOverlayUiKt.lambda$1915403470.<anonymous> (MarkAsPurchasedProductOverlayUi.kt:131)");
                }
                LayoutMeasurer measurePolicy = ColumnLayouts.a(SpacingArrangements.c, Alignments.Defaults.m, composer, 0);
                // Long.hashCode folds the 64-bit key into an int as high bits XOR low bits; a key
                // of 5 gives 5.
                int keyHash = Long.hashCode(ComposerUtils.b(composer));
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier modifier = ModifierMaterializer.c(composer, Modifier.Companion);
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                // A node can only be emitted with an applier; without one ComposerUtils.d is
                // called and throw null follows.
                if (composer.getApplier() == null) {
                    ComposerUtils.d();
                    throw null;
                }
                // Opens a reusable node group; the setters below target the node created or reused
                // inside it.
                composer.startReusableNode();
                // If composer.getInserting() is true, a new node is created through E with nodeFactory.
                // Otherwise p is called.
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                // Each setter applies its value to the current node through the matching
                // ComposeUiNode setter; reconcile runs between the key hash and the modifier.
                ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposerSetters.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                ComposerSetters.set(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                ComposerSetters.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
                ErrorBannerKt.ErrorBanner(StringResources.f(R.string.overlay_composable_lambda_0830, 0, composer), null, null, composer, 0, 6);
                if (ComposerChecks.a(16.0F, composer, 0)) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) o;
                Composer composer = (Composer) o1;
                // GroupHelpers.b turns the boxed flags, modifier and composer into the changed
                // mask used for tracing below.
                int changed = GroupHelpers.b((Integer) o2, modifier, composer, 877487231);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(877487231, changed, -1, "st.babyli.babylist.feature.registry.details.wishlist.preferences.ColorOption.<anonymous>.<anonymous>.<anonymous> (EditWishlistPreferencesUi.kt:226)");
                }
                Modifier bordered = Borders.a(modifier, 1.0F, ColorTokens.d.d.b, CornerShapes.a);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Closes the replace group before the result is returned, so this lambda must be
                // entered with that group open.
                composer.endReplaceGroup();
                return bordered;
            }
        }
    }
}
