package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlay;

public final class OfferActionLambda implements Function2 {
    public final Function0 action;
    public final String subtitle;
    public final String title;

    public OfferActionLambda(int i, String str, String str2, Function0 function0) {
        this.title = str;
        this.subtitle = str2;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str = this.title;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        RegistryOffersOverlay.ProductDetails(str, this.subtitle, this.action, composer, changed);
        return Unit.INSTANCE;
    }
}
