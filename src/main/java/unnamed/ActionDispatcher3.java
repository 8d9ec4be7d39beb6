/*
 * Packs four unrelated zero-argument UI callbacks into one Function0, chosen by kind, with the two
 * captured values held untyped as first and second. Each branch casts first and second to the
 * types it needs, so a kind paired with the wrong objects makes invoke throw ClassCastException.
 * Every branch returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsScreen;
import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingScreen;
import st.babyli.babylist.feature.shop.cart.details.CartDetailsScreen;

public final class ActionDispatcher3 implements Function0 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and any other value takes the
     * default branch.
     */
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * The first object argument becomes first and the second becomes second, which is the order
     * the casts in invoke rely on.
     */
    public ActionDispatcher3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.first;
                FocusController focusController = (FocusController) this.second;
                function1.invoke(Boolean.FALSE);
                focusController.setEnabled(false);
                return Unit.INSTANCE;
            case 1:
                GiftDetailsScreen.State.GiftContent.InAppGift inAppGift = (GiftDetailsScreen.State.GiftContent.InAppGift) this.first;
                inAppGift.eventSink.invoke(new GiftDetailsScreen.Event.CopyToClipboard((String) this.second));
                return Unit.INSTANCE;
            case 2:
                CartDetailsScreen.State state = (CartDetailsScreen.State) this.first;
                state.eventSink.invoke(new CartDetailsScreen.Action.OpenPdp((CartDetailsScreen.UiItem) this.second));
                return Unit.INSTANCE;
            default:
                RegistryChecklistLandingScreen.State state2 = (RegistryChecklistLandingScreen.State) this.first;
                // Only the category model's id goes into the CategoryClicked event, not the model
                // itself.
                state2.eventSink.invoke(new RegistryChecklistLandingScreen.Event.CategoryClicked(((RegistryChecklistLandingScreen.ParentCategoryUiModel) this.second).id));
                return Unit.INSTANCE;
        }
    }
}
