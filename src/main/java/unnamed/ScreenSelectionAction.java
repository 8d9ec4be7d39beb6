/*
 * Click action chosen by caseIndex, with target cast to the type that case expects. Cases 1 and 2
 * send a fixed event to the target's sink. Case 0 runs the banner's click handler only when it has
 * one. Any other index opens a review's dropdown menu.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetScreen;
import st.babyli.babylist.feature.registry.main.RegistryScreen;
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen;
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen;
import st.babyli.babylist.model.registry.RegistryCategory;

public final class ScreenSelectionAction implements Function0 {
   public final int caseIndex;
   public final Object target;

   public ScreenSelectionAction(Object target, int caseIndex) {
      this.caseIndex = caseIndex;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.caseIndex) {
      case 0:
         CartSummaryScreen.ShippingBanner banner = (CartSummaryScreen.ShippingBanner)this.target;
         Function0 onClick = banner.onClick;
         if (onClick != null) {
            onClick.invoke();
         }

         return Unit.INSTANCE;
      case 1:
         LoadingState loadingState = (LoadingState)this.target;
         loadingState.eventSink.invoke(LoadingDialogEvent.OnClickDownload.INSTANCE);
         return Unit.INSTANCE;
      case 2:
         PlacementBottomSheetScreen.PlacementBottomSheetState sheetState = (PlacementBottomSheetScreen.PlacementBottomSheetState)this.target;
         sheetState.eventSink.invoke(PlacementBottomSheetScreen.PlacementBottomSheetEvent.OnDismissCtaClickedEvent.INSTANCE);
         return Unit.INSTANCE;
      case 3:
         RegistryScreen.RegistryScreenParams params = (RegistryScreen.RegistryScreenParams)this.target;
         // firstOrNull gives null for an empty list, and then no event is sent. For example,
         // categories with ids 4 and 9 send RegistryItemsClicked(4).
         RegistryCategory category = CollectionsKt.firstOrNull(params.categories);
         if (category != null) {
            int id = category.getId();
            params.eventSink.invoke(new RegistryScreen.RegistryEvent.HeaderEvent.RegistryItemsClicked(id));
         }

         return Unit.INSTANCE;
      default:
         ReviewsScreen.State.ReviewsState.Loaded.ReviewItem reviewItem = (ReviewsScreen.State.ReviewsState.Loaded.ReviewItem)this.target;
         // The review item is both the owner of the menu state and the payload of OpenMenu.
         reviewItem.dropdownMenuState.eventSink.invoke(new DropdownMenuState.DropdownMenuEvent.OpenMenu(reviewItem));
         return Unit.INSTANCE;
      }
   }
}
