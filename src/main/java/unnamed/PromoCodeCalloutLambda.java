/*
 * Runs ProductDetailsHeroSectionKt.PromoCallout again with a stored callout and action callback
 * whenever it is invoked with a Composer.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsHeroSectionKt;
import st.babyli.babylist.model.PromoCodeCallout;

public final class PromoCodeCalloutLambda implements Function2 {
    public final PromoCodeCallout callout;
    public final Function1 onAction;

    /**
     * The int argument is not kept, so no changed bits from the caller are stored.
     */
    public PromoCodeCalloutLambda(PromoCodeCallout promoCodeCallout, Function1 function1, int i) {
        this.callout = promoCodeCallout;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // updateChangedFlags always gets 1 here, whatever changed bits applied before. The Integer
        // argument's value is ignored.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(1);
        ProductDetailsHeroSectionKt.PromoCallout(this.callout, this.onAction, composer, packBits);
        return Unit.INSTANCE;
    }
}
