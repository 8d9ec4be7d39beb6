package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsUiKt;

public final class ProductDetailsContent2 implements Function3 {
    public final Modifier2 modifier;
    public final ProductDetailsScreen.ProductDetailsAction state;
    public final vse callbacks;

    public ProductDetailsContent2(Modifier2 modifier2, ProductDetailsScreen.ProductDetailsAction productDetailsAction, vse callbacks) {
        this.modifier = modifier2;
        this.state = productDetailsAction;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FloatSource floatSource = (FloatSource) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        floatSource.getClass();
        // (intValue & 17) != 16 is false only when bit 4 is set and bit 0 is clear, as with 16 or
        // 18; 0 and 17 give true. When q returns false, the body is skipped through F().
        if (composer.q(intValue & 1, (intValue & 17) != 16)) {
            // beginTrace and endTrace sit behind the same check, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2129127310, intValue, -1, "st.babyli.babylist.feature.shop.productdetails.ProductDetailsUi.<anonymous> (ProductDetailsUi.kt:90)");
            }
            Modifier2 filled = SizeModifier.fill(this.modifier, 1.0f);
            IntrinsicMeasurePolicy measurePolicy = fu1.d(pj.a.a, false);
            int hashCode = Long.hashCode(utb.b(composer));
            ItemFactory2 itemFactory = composer.o();
            Modifier2 modifier2 = ModifierLayout.materialize(composer, filled);
            NodeChangeListener.presets.getClass();
            ComposeNodeFactory factory = NodeChangeListener.Presets.NodeFactoryRef;
            // The layout path needs a non-null k(). Otherwise this call ends by throwing.
            if (composer.k() != null) {
                composer.C();
                // When g() is true, a node is created from the factory. Otherwise p() runs
                // instead.
                if (composer.g()) {
                    composer.E(factory);
                } else {
                    composer.p();
                }
                // These five setters run in a fixed order, after the node is started and before
                // any child content.
                ComposerSetters.set(composer, measurePolicy, NodeChangeListener.Presets.ModifierSetterLambda2);
                ComposerSetters.set(composer, itemFactory, NodeChangeListener.Presets.PointerSetterLambda2);
                ComposerSetters.set(composer, hashCode, NodeChangeListener.Presets.DepthSetterLambda2);
                ComposerSetters.applyCheck(composer, NodeChangeListener.Presets.ApplyCheckLambda2);
                ComposerSetters.set(composer, modifier2, NodeChangeListener.Presets.SemanticsSetterLambda2);
                ProductDetailsScreen.ProductDetailsAction productDetailsAction = this.state;
                // Only LoadingState and Success are handled. Any other state throws.
                if (productDetailsAction instanceof ProductDetailsScreen.ProductDetailsAction.LoadingState) {
                    composer.N(-510002867);
                    ProductDetailsLoadingUiKt.ProductDetailsLoading(0, composer);
                    composer.G();
                } else if (!(productDetailsAction instanceof ProductDetailsScreen.ProductDetailsAction.Success)) {
                    throw ComposeUtils.unexpectedState(-510004205, composer);
                } else {
                    composer.N(1369846990);
                    ProductDetailsScreen.ProductDetailsAction.Success success = (ProductDetailsScreen.ProductDetailsAction.Success) productDetailsAction;
                    ProductDetailsUiKt.ProductDetailsContent(success, this.callbacks, composer, 0);
                    // Every N(key) is closed by a G(), including the empty else. That way both
                    // dialog branches leave the group nesting the same.
                    if (success.showLoadingDialog) {
                        composer.N(1369953103);
                        LoadingDialogKt.loadingDialog(null, null, composer, 0, 3);
                        composer.G();
                    } else {
                        composer.N(1370013646);
                        composer.G();
                    }
                    composer.G();
                }
                // t() closes the node opened by C(), after all children are emitted.
                composer.t();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                utb.d();
                throw null;
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
