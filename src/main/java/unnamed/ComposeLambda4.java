package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.hbb.HelloBabyBoxScreen;
import st.babyli.babylist.feature.hbb.HelloBabyBoxUiKt;
import st.babyli.babylist.feature.registry.regitemdetails.optiontoggles.ItemDetailsOptionTogglesScreen;
import st.babyli.babylist.feature.registry.regitemdetails.optiontoggles.ItemDetailsOptionTogglesUiKt;
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;
import st.babyli.babylist.feature.shop.productdetails.assortments.AssortmentsUiKt;

public final class ComposeLambda4 implements Function2 {
    public final int kind;
    public final Object target;

    public ComposeLambda4(Function0 function0) {
        this.kind = 3;
        this.target = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                HelloBabyBoxScreen.Section.WhatsInside whatsInside = (HelloBabyBoxScreen.Section.WhatsInside) target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                HelloBabyBoxUiKt.WhatsInside(whatsInside, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                ItemDetailsOptionTogglesScreen.State state = (ItemDetailsOptionTogglesScreen.State) target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ItemDetailsOptionTogglesUiKt.OptionToggles(state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                ProductDetailsScreen.Section.Assortments assortments = (ProductDetailsScreen.Section.Assortments) target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AssortmentsUiKt.Assortments(assortments, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Function0 function0 = (Function0) target;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-967389613, intValue, -1, "com.example.app.feature.unifiedsearch.circuit.SearchTopBar.<anonymous>.<anonymous> (UnifiedSearchUi.kt:174)");
                    }
                    IconButtonComposable.render(function0, null, false, null, null, null, ButtonContents.icon, composer, 1572864, 62);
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

    public ComposeLambda4(int ignored, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
