/*
 * Composable item content that draws a promotional-banners section by passing its banners to
 * ShopCategoryUiKt.homePromotionalBanners, along with two callbacks built from the category screen
 * state. Both callbacks are kept in the composer's remembered slots and rebuilt only when the
 * state instance changes, so a recomposition with the same state reuses them. When the composer
 * allows skipping, the whole body is skipped and the earlier output of the group stays in place.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.shop.category.ShopCategoryScreen;
import st.babyli.babylist.feature.shop.category.ShopCategoryUiKt;
import kotlinx.collections.immutable.ImmutableList;

public final class CategorySectionsLambda implements Function3 {
    public final ShopCategoryScreen.CategorySection.PromotionalBannersSection $section;
    public final ShopCategoryScreen.ShopCategoryState $state;

    public CategorySectionsLambda(ShopCategoryScreen.CategorySection.PromotionalBannersSection promotionalBannersSection, ShopCategoryScreen.ShopCategoryState shopCategoryState) {
        this.$section = promotionalBannersSection;
        this.$state = shopCategoryState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        qw9 item = (qw9) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        item.getClass();
        // The first argument is false only when bits 0 and 4 of the mask read exactly 16. For
        // example, a mask of 16 lets the composer skip, while 17 or 0 makes the body run.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1637913372, intValue, -1, "st.babyli.babylist.feature.shop.category.categorySections.<anonymous>.<anonymous> (ShopCategoryUi.kt:113)");
            }
            ImmutableList banners = this.$section.banners;
            ShopCategoryScreen.ShopCategoryState shopCategoryState = this.$state;
            boolean changed = composer.changedInstance(shopCategoryState);
            // rememberedValue hands out slots in call order, so these two remember blocks must
            // keep the same order on every composition. Otherwise each would read the other's
            // stored callback.
            Object y = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new callback is built when the state instance differs from the one seen last time,
            // or when the slot is still empty on first composition.
            if (changed || y == empty) {
                y = new StateFunction1(shopCategoryState, 2);
                composer.updateRememberedValue(y);
            }
            Function1 function1 = (Function1) y;
            boolean changed2 = composer.changedInstance(shopCategoryState);
            Object y2 = composer.rememberedValue();
            if (changed2 || y2 == empty) {
                y2 = new MultiLambda(shopCategoryState, 1);
                composer.updateRememberedValue(y2);
            }
            // The final 0 passes no change information for the arguments, so the callee compares
            // them itself.
            ShopCategoryUiKt.homePromotionalBanners(banners, function1, (Function2) y2, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
