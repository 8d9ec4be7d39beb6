package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registrydiscountexplainer.RegistryDiscountExplainerScreen;
import st.babyli.babylist.feature.registrydiscountexplainer.RegistryDiscountExplainerUi;
import st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchScreen;
import st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchUiKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ScreenContentLambda20 implements Function2 {
    public final int kind;
    public final Object target;

    public ScreenContentLambda20(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                RegistryDiscountExplainerUi.showButtons((RegistryDiscountExplainerScreen.State.Content) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                qbf.a((ComposableLambda) this.target, composer2, RecomposeScopeImplKt.updateChangedFlags(55));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                UnifiedSearchUiKt.ResultsContent((UnifiedSearchScreen.State.Results) this.target, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
