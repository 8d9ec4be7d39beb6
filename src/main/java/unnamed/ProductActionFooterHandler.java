/*
 * Handles action-footer events on the product details page by dispatching each event type to a
 * coroutine started in the captured scope. Most branches set the presenter's loading state to true
 * before launching. The registry path for an item whose total quantity is -1 and the quantity-zero
 * path launch without touching it. The tracked action first logs a product impression for the
 * variation id, logging and swallowing any failure.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.shop.productdetails.actionfooter.AddToCartCoroutine;
import st.babyli.babylist.feature.shop.productdetails.actionfooter.ProductDetailsActionFooterPresenter;
import st.babyli.babylist.feature.shop.productdetails.actionfooter.ProductDetailsActionFooterScreen;
import st.babyli.babylist.feature.shop.productdetails.actionfooter.UpdateRegistryItemCoroutine;
import st.babyli.babylist.model.cart.BabylistCartItem;
import st.babyli.babylist.model.catalog.CatalogGenericItem;
import st.babyli.babylist.model.catalog.CatalogItemVariation;
import st.babyli.babylist.model.registry.RegItem;
import st.babyli.babylist.utility.EventTracker;

/**
 * All inputs are fixed at construction; the presenter supplies the loading state and event
 * tracker, and the captured scope runs every coroutine started here.
 */
public final class ProductActionFooterHandler implements Function1 {
    public final ProductDetailsActionFooterPresenter viewModel;
    public final CatalogItemVariation variation;
    public final ContextProvider scope;
    public final MutableState listener;
    public final RegItem regItem;
    public final ItemHolder itemHolder;
    public final BabylistCartItem cartItem;

    public ProductActionFooterHandler(ProductDetailsActionFooterPresenter viewModel, CatalogItemVariation variation, ContextProvider scope, MutableState listener, RegItem regItem, ItemHolder itemHolder, BabylistCartItem babylistCartItem) {
        this.viewModel = viewModel;
        this.variation = variation;
        this.scope = scope;
        this.listener = listener;
        this.regItem = regItem;
        this.itemHolder = itemHolder;
        this.cartItem = babylistCartItem;
    }

    @Override
    public final Object invoke(Object obj) {
        ProductDetailsActionFooterScreen.Event logPlaceImpressions = (ProductDetailsActionFooterScreen.Event) obj;
        // A null event fails here with NullPointerException before any branch runs.
        logPlaceImpressions.getClass();
        ProductDetailsActionFooterPresenter viewModel = this.viewModel;
        MutableState mutableState = viewModel.loading;
        CatalogItemVariation variation = this.variation;
        ContextProvider scope = this.scope;
        if (logPlaceImpressions instanceof ProductDetailsActionFooterScreen.Event.PrimaryAction) {
            mutableState.setValue(Boolean.TRUE);
            CoroutineBuilders.startCoroutineDefault(scope, null, null, new PrimaryActionCoroutine(viewModel, variation, null), 3);
        } else if (logPlaceImpressions instanceof ProductDetailsActionFooterScreen.Event.TrackedAction) {
            EventTracker eventTracker = viewModel.preferences;
            // The impression list holds only this variation's id.
            List listOf = ListBuilderUtils.singletonList(variation.getId());
            eventTracker.getClass();
            Object result;
            try {
                Result.Companion companion = Result.Companion;
                AnalyticsEvents ampAnalyticsManager = eventTracker.avo;
                AnalyticsEvents.EventLocation pageType = AnalyticsEvents.EventLocation.PDP;
                ampAnalyticsManager.logProductImpressions(listOf);
                Unit unit = Unit.INSTANCE;
                result = Unit.INSTANCE;
            } catch (Throwable e) {
                Result.Companion companion2 = Result.Companion;
                result = new Result.Failure(e);
            }
            // A non-null throwable from Result.a is logged under the EventTracker tag, and the
            // branch then goes on to start its coroutine anyway.
            Throwable th = Result.a(result);
            if (th != null) {
                Logger5.Forest forest = Logger5.forest;
                forest.setTag("EventTracker");
                forest.log(th);
            }
            mutableState.setValue(Boolean.TRUE);
            // Only this coroutine receives the listener state.
            CoroutineBuilders.startCoroutineDefault(scope, null, null, new TrackedActionCoroutine(viewModel, variation, this.listener, null), 3);
        } else if (logPlaceImpressions instanceof ProductDetailsActionFooterScreen.Event.RegistryAction) {
            RegItem regItem = this.regItem;
            // An existing registry item with total quantity -1 goes to RegistryItemCoroutine
            // without setting loading. A null item or any other quantity adds the catalog item
            // held by itemHolder.
            if (regItem == null || regItem.getTotalQuantity() != -1) {
                CatalogGenericItem catalogGenericItem = this.itemHolder.item;
                mutableState.setValue(Boolean.TRUE);
                CoroutineBuilders.startCoroutineDefault(scope, null, null, new AddCatalogItemAction(viewModel, catalogGenericItem, variation, scope, null), 3);
            } else {
                CoroutineBuilders.startCoroutineDefault(scope, null, null, new RegistryItemCoroutine(viewModel, regItem, null), 3);
            }
        } else if (logPlaceImpressions instanceof ProductDetailsActionFooterScreen.Event.CartAction) {
            ProductDetailsActionFooterScreen.Event.CartAction logPlaceImpressions2 = (ProductDetailsActionFooterScreen.Event.CartAction) logPlaceImpressions;
            mutableState.setValue(Boolean.TRUE);
            // The captured cart item and the CartAction event itself both go to the coroutine.
            CoroutineBuilders.startCoroutineDefault(scope, null, null, new AddToCartCoroutine(this.cartItem, viewModel, logPlaceImpressions2, variation, null), 3);
        } else if (logPlaceImpressions instanceof ProductDetailsActionFooterScreen.Event.QuantityChange) {
            ProductDetailsActionFooterScreen.Event.QuantityChange logPlaceImpressions3 = (ProductDetailsActionFooterScreen.Event.QuantityChange) logPlaceImpressions;
            RegItem regItem2 = this.regItem;
            // Without a registry item a quantity change does nothing and still returns Unit.
            if (regItem2 != null) {
                // Quantity 0 starts ActionFooterAddLambda without loading. Any other value, such
                // as 2, sets loading and passes the event to UpdateRegistryItemCoroutine.
                if (logPlaceImpressions3.quantity == 0) {
                    CoroutineBuilders.startCoroutineDefault(scope, null, null, new ActionFooterAddLambda(viewModel, regItem2, null), 3);
                } else {
                    mutableState.setValue(Boolean.TRUE);
                    CoroutineBuilders.startCoroutineDefault(scope, null, null, new UpdateRegistryItemCoroutine(viewModel, regItem2, logPlaceImpressions3, null), 3);
                }
            }
        } else {
            // Event types outside the five handled above reach Unreachable.fail.
            Unreachable.fail();
            return null;
        }
        return Unit.INSTANCE;
    }
}
