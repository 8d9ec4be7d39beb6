/*
 * Function2 over a Composer and an Integer that renders the product about section with the section
 * data and two callbacks captured at construction.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsAboutSectionKt;
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;

public final class ProductDetailsAction implements Function2 {
    public final ProductDetailsScreen.ProductDetailsAction.AboutSection aboutSection;
    public final Function1 onAction;
    public final Function1 onOpenLink;

    /**
     * The first Function1 becomes onAction and the second becomes onOpenLink, and they are passed
     * on in that order.
     */
    public ProductDetailsAction(ProductDetailsScreen.ProductDetailsAction.AboutSection aboutSection, Function1 function1, Function1 function12, int i) {
        this.aboutSection = aboutSection;
        this.onAction = function1;
        this.onOpenLink = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked. Changed flags are always recomputed from 1
        // through updateChangedFlags.
        ProductDetailsAboutSectionKt.ProductDetailsAboutSection(this.aboutSection, this.onAction, this.onOpenLink, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
