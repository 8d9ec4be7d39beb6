/*
 * Composable content lambda that draws one of two screen parts, chosen by the kind code fixed at
 * construction. Kind 0 treats screen as a registry checklist category state and content as a click
 * callback, and draws its page header. Any other kind treats them as a list state and a review
 * pager state, and draws the media pager.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryScreen;
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryUiKt;
import st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.ReviewDetailPagerScreen;
import st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.ReviewDetailPagerUiKt;

public final class ScreenContentAction implements Function2 {
   public final int kind;
   public final Object screen;
   public final Object content;

   /**
    * Screen and content must hold the types that the chosen kind's branch casts them to, or invoke
    * throws ClassCastException.
    */
   public ScreenContentAction(Object screen, int unused, int kind, Object content) {
      this.kind = kind;
      this.screen = screen;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      LazyListState listState;
      ReviewDetailPagerScreen.State pagerState;
      switch (this.kind) {
         case 0:
            RegistryChecklistCategoryScreen.State categoryState = (RegistryChecklistCategoryScreen.State)this.screen;
            Function0 onClick = (Function0)this.content;
            Composer categoryComposer = (Composer)composer;
            // Both branches pass RecomposeScopeImplKt.updateChangedFlags(1) as the flags, in place
            // of the changed argument, which invoke never reads.
            RegistryChecklistCategoryUiKt.pageHeader(categoryState, onClick, categoryComposer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         default:
            listState = (LazyListState)this.screen;
            pagerState = (ReviewDetailPagerScreen.State)this.content;
            ReviewDetailPagerUiKt.MediaPager(listState, pagerState, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
      }

      return Unit.INSTANCE;
   }
}
