/*
 * Calls item once on the given lazy-list scope, passing the captured productId, null, the fixed
 * item options and the shared about-overview content.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.shop.productdetails.AboutSectionLambdas;

public final class ProductDetailsEffectLambda implements Function1 {
    public final int productId;

    public ProductDetailsEffectLambda(int productId) {
        this.productId = productId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        LazyListScope lazyListScope = (LazyListScope) arg;
        // getClass makes a null scope fail before item is called.
        lazyListScope.getClass();
        ItemOptions options = ItemOptions.INSTANCE;
        lazyListScope.item(this.productId, null, options, AboutSectionLambdas.AboutOverviewLambda);
        return Unit.INSTANCE;
    }
}
