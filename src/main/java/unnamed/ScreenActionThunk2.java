/*
 * A no-argument callback that sends one fixed event, chosen by classId, either to a target state's
 * event sink or straight to a target function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsScreen;
import st.babyli.babylist.feature.registry.regitemdetails.groupgift.ItemDetailsGroupGiftScreen;
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen;

public final class ScreenActionThunk2 implements Function0 {
    public final int classId;
    public final Object target;

    public ScreenActionThunk2(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int classId = this.classId;
        Object target = this.target;
        // Case 0 expects a non-empty cart summary state, case 1 a plain event function, and any
        // other value an organize-items state. A target of the wrong type fails with
        // ClassCastException.
        switch (classId) {
            case 0:
                CartSummaryScreen.State.NonEmptyState nonEmptyState = (CartSummaryScreen.State.NonEmptyState) target;
                CartSummaryScreen.CartSummaryEvent.GoToCartDetails goToCartDetails = CartSummaryScreen.CartSummaryEvent.GoToCartDetails.INSTANCE;
                nonEmptyState.eventSink.invoke(goToCartDetails);
                // Function0 must return a value, so each case returns Unit.
                return Unit.INSTANCE;
            case 1:
                Function1 function1 = (Function1) target;
                ItemDetailsGroupGiftScreen.GroupGiftEvent.GoToGroupGiftFunds goToGroupGiftFunds = ItemDetailsGroupGiftScreen.GroupGiftEvent.GoToGroupGiftFunds.INSTANCE;
                function1.invoke(goToGroupGiftFunds);
                return Unit.INSTANCE;
            default:
                OrganizeItemsScreen.State state = (OrganizeItemsScreen.State) target;
                OrganizeItemsScreen.Event event = OrganizeItemsScreen.Event.EditClicked.INSTANCE;
                state.eventSink.invoke(event);
                return Unit.INSTANCE;
        }
    }
}
