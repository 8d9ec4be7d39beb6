package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ShopCategoryComposable implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        qw9 lazyListScope = (qw9) obj;
        lw3 composer = (lw3) obj2;
        int iIntValue = (Integer) obj3;
        lazyListScope.getClass();
        if (composer.q(iIntValue & 1, (iIntValue & 17) != 16)) {
            if (rw3.d()) {
                rw3.f("st.babyli.babylist.feature.shop.category.ComposableSingletons$ShopCategoryUiKt.lambda$1194518449.<anonymous> (ShopCategoryUi.kt:96)", 1194518449, iIntValue, -1);
            }
            SpacerLayout.spacer(16.0f, composer, 0);
            if (rw3.d()) {
                rw3.e();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
