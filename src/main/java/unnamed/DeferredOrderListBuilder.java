/*
 * Deferred computation whose work depends on kind. Kind 0 sends a product-details analytics event
 * through the event tracker, and any other kind turns the current orders result into order UI
 * models. The three Object fields change meaning with kind, so the caller must pass the types that
 * the chosen branch casts to. The orders branch maps each order to an OrderUiModel and then passes
 * the list through CollectionsKt.j0 with 3 unless the expanded state is true.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import st.babyli.babylist.api.model.OrderShipmentState;
import st.babyli.babylist.feature.orders.OrdersPresenter;
import st.babyli.babylist.feature.orders.OrdersScreen;
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;
import st.babyli.babylist.model.Address;
import st.babyli.babylist.model.DataResult;
import st.babyli.babylist.model.DataResultKt;
import st.babyli.babylist.model.Order;
import st.babyli.babylist.model.OrderItem;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;
import kotlinx.collections.immutable.ImmutableList;
import androidx.compose.runtime.MutableState;

public final class DeferredOrderListBuilder implements Function0 {
    /**
     * Chooses the branch in invoke: 0 tracks product details, and every other value builds the
     * order list.
     */
    public final int kind;
    /**
     * An EventTracker for kind 0; otherwise a state whose value is a Boolean expanded flag.
     */
    public final Object context;
    /**
     * An Integer product id for kind 0; otherwise a state whose value is a DataResult holding the
     * order list.
     */
    public final Object items;
    /**
     * A ProductDetailsScreen.TrackingInfo for kind 0; otherwise the OrdersPresenter that supplies
     * the date scope and the strings.
     */
    public final Object screen;

    public DeferredOrderListBuilder(Object context, Object items, Object screen, int kind) {
        this.kind = kind;
        this.context = context;
        this.items = items;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        int kindValue = kind;
        List listOf;
        Object screenValue = screen;
        Object itemsValue = items;
        Object contextValue = context;
        Object result;
        switch (kindValue) {
            case 0:
                Integer id = (Integer) itemsValue;
                ProductDetailsScreen.TrackingInfo info = (ProductDetailsScreen.TrackingInfo) screenValue;
                AnalyticsEvents avo = ((EventTracker) contextValue).avo;
                List<Integer> listOf2 = n63.c(id);
                listOf2.getClass();
                Collection collection = (Collection) listOf2;
                // An empty list from n63.c becomes null, so the event gets either a non-empty list
                // or null.
                if (collection.isEmpty()) {
                    collection = null;
                }
                listOf = (List) collection;
                AvoHelper avoHelper = ((EventTracker) contextValue).avoHelper;
                // Session details are read from the tracker's helper at the time invoke runs, not
                // when the builder is created.
                avo.trackProductDetailsEvent(avoHelper.userSession.isLoggedIn(), avoHelper.registryId(), avoHelper.userId(), avoHelper.userType(), info.productId, listOf);
                result = Unit.INSTANCE;
                return result;
            default:
                String itemsVal;
                hwf expandedState = (MutableState) contextValue;
                hwf ordersState = (hwf) itemsValue;
                OrdersPresenter presenter = (OrdersPresenter) screenValue;
                List orders = (List) DataResultKt.getValueOrNull((DataResult) ordersState.getValue());
                // When the result holds no value, an empty list is used, so the output is empty
                // instead of failing.
                if (orders == null) {
                    orders = EmptyList.INSTANCE;
                }
                Iterable orderList = orders;
                ArrayList list = new ArrayList<Object>(p63.n(orderList, 10));
                List data = list;
                for (Order order : (Iterable<Order>) orderList) {
                    nca today = presenter.scope;
                    StringResolver delegate = presenter.delegate;
                    String createdText = DateTimeFormatKt.formatWithPattern(order.getCreatedAt(), "EEEE, MMM d");
                    OrdersScreen.OrderStatusBadge.Companion.getClass();
                    OrdersScreen.OrderStatusBadge status = OrdersScreen.OrderStatusBadge.BadgeMapper.fromOrder(order);
                    // Thumbnails come only from the items returned by CollectionsKt.j0 with 4; the
                    // overflow below counts the items beyond four.
                    Iterable firstItems = (Iterable) CollectionsKt.j0((Iterable) order.getOrderItems(), 4);
                    ArrayList thumbnailList = new ArrayList();
                    for (Object element : firstItems) {
                        OrderItem item = (OrderItem) element;
                        String imageUrl = item.getImageUrl();
                        // An item whose image URL is not non-blank gets no thumbnail, so the
                        // thumbnail list can be shorter than the items considered.
                        if (!NonBlankStrings.isNotBlank(imageUrl)) {
                            imageUrl = null;
                        }
                        OrdersScreen.OrderUiModel.ThumbnailData thumbnail = null;
                        if (imageUrl != null) {
                            thumbnail = new OrdersScreen.OrderUiModel.ThumbnailData(imageUrl, item.getName(), item.getQuantity());
                        }
                        if (thumbnail != null) {
                            thumbnailList.add(thumbnail);
                        }
                    }
                    int overflow = order.getOrderItems().size() - 4;
                    int rawOverflow = overflow;
                    // Overflow is clamped at zero: 6 items give 2, while 3 items give -1, which
                    // becomes 0.
                    if (rawOverflow < 0) {
                        overflow = 0;
                    }
                    int getRawOverflow = overflow;
                    nca deliveredAt = order.getShipmentStatus().getMostRecentDeliveredAt();
                    // The delivery text is null when there is no delivery date. A delivery dated
                    // today uses a fixed string. Any other date is formatted as "MMM d" when its
                    // year matches today's year, and as "MMM d, yyyy" otherwise.
                    String deliveryDateText = deliveredAt != null ? deliveredAt.equals(today) ? delegate.getString(R.string.deferred_order_list_builder) : delegate.getFormattedString(R.string.deferred_order_list_builder_02da, DateTimeFormatKt.formatWithPattern(deliveredAt, deliveredAt.a.getYear() == today.a.getYear() ? "MMM d" : "MMM d, yyyy")) : null;
                    Object[] formatArgs = {Integer.valueOf(order.getOrderItems().size())};
                    int size = order.getOrderItems().size();
                    OrderShipmentState state = order.getShipmentStatus().getState();
                    Address address = order.getShippingAddress();
                    // The item count is both the plural selector and the format argument, so 3
                    // items pick the plural form for 3 and print 3.
                    String itemCountText = delegate.getQuantityString(formatArgs, R.plurals.deferred_order_list_builder, size);
                    String name = address != null ? address.getName() : null;
                    List<String> nameParts = null;
                    // The first name is the first element of StringsKt.S applied to the shipping
                    // name with a single space; with no address or no name it stays null.
                    if (name != null) {
                        nameParts = StringsKt.S(name, new String[]{" "});
                    }
                    if (nameParts != null) {
                        itemsVal = (String) CollectionsKt.firstOrNull((List) nameParts);
                    } else {
                        itemsVal = null;
                    }
                    String firstName = itemsVal;
                    int resId = R.string.deferred_order_list_builder_res_id;
                    // Delivered orders use one recipient string and every other state uses
                    // another, both built around the first name.
                    if (state == OrderShipmentState.Delivered) {
                        itemsVal = delegate.getFormattedString(R.string.items_val, firstName);
                    } else {
                        itemsVal = delegate.getFormattedString(R.string.items_val_0871, firstName);
                    }
                    String deliveryText = delegate.getFormattedString(resId, itemCountText, itemsVal);
                    // When the first name is blank or null, the combined text is dropped and the
                    // plain item count is used instead.
                    if (!NonBlankStrings.isNotBlank(firstName)) {
                        deliveryText = null;
                    }
                    if (deliveryText == null) {
                        deliveryText = itemCountText;
                    }
                    String recipientText = deliveryText;
                    String id2 = order.getUuid();
                    String reference = order.getReference();
                    NumberFormat numberFormat = CurrencyFormatter.numberFormat;
                    String total = CurrencyFormatter.formatPrice(order.getTotal());
                    ImmutableList thumbnails = fz6.b(thumbnailList);
                    // The overflow passed here is the clamped count, so it is never negative.
                    data.add(new OrdersScreen.OrderUiModel(id2, reference, recipientText, createdText, deliveryDateText, total, status, thumbnails, getRawOverflow));
                }
                List filtered = (List) data;
                // When the expanded flag is false, the models go through CollectionsKt.j0 with 3;
                // otherwise every model is kept.
                Iterable visibleItems = !((Boolean) expandedState.getValue()).booleanValue() ? CollectionsKt.j0((Iterable) filtered, 3) : filtered;
                result = fz6.b(visibleItems);
                return result;
        }
    }
}
