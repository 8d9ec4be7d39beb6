/*
 * Composable body that lays out product details inside one layout node built from the given
 * modifier. When the change flags call for work, it emits the node with its measure policy,
 * composition locals, key hash and modifier. It then fills the node with a loading view or the
 * loaded content, depending on the action state, and the Success branch adds a loading dialog when
 * showLoadingDialog is set. Otherwise it skips to the end of its group.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsUiKt;

public final class ProductDetailsContent2 implements Function3 {
    public final Modifier modifier;
    public final ProductDetailsScreen.ProductDetailsAction state;
    public final vse callbacks;

    public ProductDetailsContent2(Modifier modifier2, ProductDetailsScreen.ProductDetailsAction productDetailsAction, vse callbacks) {
        this.modifier = modifier2;
        this.state = productDetailsAction;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FloatSource floatSource = (FloatSource) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // getClass makes a null first argument throw NullPointerException.
        floatSource.getClass();
        // shouldExecute gets true when flags & 17 is not 16. For example, flags 16 give false,
        // while 17 or 0 give true. Bit 0 is passed as the second argument.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2129127310, intValue, -1, "st.babyli.babylist.feature.shop.productdetails.ProductDetailsUi.<anonymous> (ProductDetailsUi.kt:90)");
            }
            Modifier filled = SizeModifier.fill(this.modifier, 1.0f);
            IntrinsicMeasurePolicy measurePolicy = fu1.d(pj.a.a, false);
            int hashCode = Long.hashCode(utb.b(composer));
            CompositionLocalMap itemFactory = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, filled);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // A node is only emitted when an applier is present. Without one, utb.d() is called
            // and a NullPointerException is thrown.
            if (composer.getApplier() != null) {
                composer.startReusableNode();
                // While inserting, a new node is created from the ComposeUiNode constructor.
                // Otherwise the node at the current position is reused.
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                // The node's measure policy, locals, key hash, deactivation check and modifier are
                // all set before any child content is emitted.
                ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposerSetters.set(composer, itemFactory, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                ComposerSetters.set(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                ComposerSetters.set(composer, modifier2, ComposeUiNode.Companion.getSetModifier());
                ProductDetailsScreen.ProductDetailsAction productDetailsAction = this.state;
                if (productDetailsAction instanceof ProductDetailsScreen.ProductDetailsAction.LoadingState) {
                    composer.startReplaceGroup(-510002867);
                    ProductDetailsLoadingUiKt.ProductDetailsLoading(0, composer);
                    composer.endReplaceGroup();
                } else if (!(productDetailsAction instanceof ProductDetailsScreen.ProductDetailsAction.Success)) {
                    // Any action other than LoadingState or Success ends in the exception returned
                    // by ComposeUtils.unexpectedState.
                    throw ComposeUtils.unexpectedState(-510004205, composer);
                } else {
                    composer.startReplaceGroup(1369846990);
                    ProductDetailsScreen.ProductDetailsAction.Success success = (ProductDetailsScreen.ProductDetailsAction.Success) productDetailsAction;
                    ProductDetailsUiKt.ProductDetailsContent(success, this.callbacks, composer, 0);
                    if (success.showLoadingDialog) {
                        composer.startReplaceGroup(1369953103);
                        LoadingDialogKt.loadingDialog(null, null, composer, 0, 3);
                        composer.endReplaceGroup();
                    } else {
                        // When no dialog is shown, an empty replace group with its own key takes
                        // the dialog group's place.
                        composer.startReplaceGroup(1370013646);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                }
                composer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                utb.d();
                throw null;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
