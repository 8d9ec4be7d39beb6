/*
 * Deferred analytics call. When invoked, it gathers registry, user and feature-flag data from the
 * tracker's AvoHelper and price and eligibility data from the cart item, then reports one
 * trackCartItemQuantityUpdated event on the tracker's avo and returns Unit. The constructor only
 * stores its arguments, so every lookup reflects the state at the time invoke runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.model.cart.BabylistCartItem;
import st.babyli.babylist.model.user.CartPriceDisplay;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class CartItemQuantityUpdate implements Function0<Object> {
    public final EventTracker tracker;
    public final BabylistCartItem cartItem;
    public final Integer productId;
    public final AnalyticsEvents.EventLocation source;
    public final int quantity;
    public final double unitPrice;
    public final List options;
    public final String label;
    public final List extras;

    public CartItemQuantityUpdate(
            EventTracker eventTracker,
            BabylistCartItem babylistCartItem,
            Integer productId,
            AnalyticsEvents.EventLocation eventLocation2,
            int quantity,
            double unitPrice,
            List options,
            String label,
            List list) {
        this.tracker = eventTracker;
        this.cartItem = babylistCartItem;
        this.productId = productId;
        this.source = eventLocation2;
        this.quantity = quantity;
        this.unitPrice = unitPrice;
        this.options = options;
        this.label = label;
        this.extras = list;
    }

    @Override
    public final Object invoke() {
        AnalyticsEvents avo = this.tracker.avo;
        AnalyticsEvents.EventLocation source = this.source;
        AnalyticsEvents.EventType event = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;

        AvoHelper avoHelper = this.tracker.avoHelper;
        int registryId = avoHelper.getRegistryId();
        boolean isEnabled = avoHelper.featureFlags.isEnabled();
        Integer userId = avoHelper.getCurrentUserId();
        AnalyticsEvents.ListType registryShareType = avoHelper.getRegistryShareType();
        BabylistCartItem cartItem = this.cartItem;
        CartPriceDisplay cartPriceDisplay = cartItem.getCartPriceDisplay();
        double price = NumberUtils.toDouble(cartPriceDisplay != null ? Double.valueOf(cartPriceDisplay.getPrice()) : null);
        AnalyticsEvents.ItemType itemType = AnalyticsEvents.ItemType.PRODUCT;
        boolean isFsaHsaEligible = cartItem.isFsaHsaEligible();
        // The cart type list always holds the single STORE value.
        List cartTypes = ListFactory.single(AnalyticsEvents.CartType.STORE);
        Iterable productIds = (Iterable) ListFactory.single(cartItem.getProductId());
        // Product ids of 0 are dropped; e.g. an item whose product id is 0 leaves this list empty,
        // and null is sent in place of an empty list.
        ArrayList nonZeroProductIds = new ArrayList<>();

        // Keep only non-zero product ids
        for (Object id : productIds) {
            if (((Number) id).intValue() == 0) {
                continue;
            }
            nonZeroProductIds.add(id);
        }

        ArrayList productIdList = nonZeroProductIds.isEmpty() ? null : nonZeroProductIds;
        // The constructor's productId is wrapped by OptionalLists.ofNotNull, and an empty result
        // is likewise sent as null.
        List optionalIds = OptionalLists.ofNotNull(this.productId);

        List optionalIdList = optionalIds.isEmpty() ? null : optionalIds;
        // Arguments are positional: price is the item's display price, while quantity, unitPrice,
        // options, label and extras come straight from the constructor.
        avo.trackCartItemQuantityUpdated(
                source,
                this.quantity,
                isEnabled,
                userId,
                registryId,
                registryShareType,
                price,
                isFsaHsaEligible,
                cartTypes,
                this.unitPrice,
                this.options,
                productIdList,
                optionalIdList,
                this.label,
                this.extras);
        return Unit.INSTANCE;
    }
}
