/*
 * Composable lambda that draws the bottom content of a related product tile for its stored item.
 * It skips the work when the composer allows it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;
import st.babyli.babylist.feature.shop.productdetails.assortments.ProductDetailsRelatedAssortmentsUiKt;

public final class RelatedProductTileContent implements Function2 {
   public final ProductDetailsScreen.Item.RelatedProduct content;

   public RelatedProductTileContent(ProductDetailsScreen.Item.RelatedProduct content) {
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      int changedBit = changed & 1;
      boolean shouldRun;
      // The run flag is false only when changed & 3 equals 2. For example, changed 2 gives false,
      // while 0, 1 or 3 gives true.
      if ((changed & 3) != 2) {
         shouldRun = true;
      } else {
         shouldRun = false;
      }

      // shouldExecute gets both the run flag and the low bit, and together they decide whether the
      // body runs or the group is skipped.
      if (composer.shouldExecute(shouldRun, changedBit)) {
         if (ComposerKt.isTraceInProgress()) {
            // Trace start and end are paired around the call, so any trace in progress records
            // this block.
            ComposerKt.traceEventStart(-929146533, changed, -1, "st.babyli.babylist.feature.shop.productdetails.assortments.RelatedProductTile.<anonymous>.<anonymous> (ProductDetailsRelatedAssortmentsUi.kt:232)");
         }

         // Passing 0 as the change flags leaves the inner call to work out its own parameter
         // changes.
         ProductDetailsRelatedAssortmentsUiKt.BottomProductContent(this.content, composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
