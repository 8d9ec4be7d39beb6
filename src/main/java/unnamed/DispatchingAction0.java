/*
 * Bundles five no-argument actions into one Function0, chosen by kind: deactivating focus before
 * an alternative-gift event, launching an image-list coroutine, recording a screen view, passing a
 * product offer to a callback, and sending a purchase-filter event. The target and argument fields
 * hold the two inputs, and their types depend on kind. Any kind other than 0 to 3 falls to the
 * filter branch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.additemshome.AddItemsHomeScreen;
import st.babyli.babylist.feature.registry.filter.RegistryFilterScreen;
import st.babyli.babylist.model.ProductOffer;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class DispatchingAction0 implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Fixes kind 3. The callback goes to argument and the offer to target, the reverse of the
     * parameter order, which matches how case 3 reads them.
     */
    public DispatchingAction0(Function1 onOffer, ProductOffer offer) {
        this.kind = 3;
        this.argument = onOffer;
        this.target = offer;
    }

    @Override
    public Object invoke() {
        int kind = this.kind;
        Object callback = this.target;
        Object screen = this.argument;
        switch (kind) {
            case 0:
                ((FocusController) callback).setActive(false);
                ((Function1<? super AddItemsHomeScreen.Event.AlternativeGiftClicked, ? extends Unit>) screen)
                        .invoke(new AddItemsHomeScreen.Event.AlternativeGiftClicked(
                                ((AddItemsHomeScreen.Item.AlternativeGift) null).giftType));
                return Unit.INSTANCE;
            // 1. Implements: () => kotlin.Unit
            case 1: {
                ContextProvider scope = (ContextProvider) callback;
                ImageListScope imageListScope = (ImageListScope) screen;
                // Starts an ImageListLaunchBlock in the given scope, passing null for the two
                // middle arguments.
                CoroutineBuilders.startCoroutineDefault(
                        scope,
                        null,
                        null,
                        new ImageListLaunchBlock(imageListScope, null),
                        3
                );
                return Unit.INSTANCE;
            }
            // 2. Implements: () => kotlin.Unit
            case 2: {

                EventTracker tracker = (EventTracker) callback;
                AnalyticsEvents.EventLocation eventLocation = (AnalyticsEvents.EventLocation) screen;
                AnalyticsEvents avo = tracker.avo;
                AvoHelper helper = tracker.avoHelper;
                // The registry id and the flag are read before the tracking call, and the user id
                // and share type inside it, all from the helper at invoke time.
                int registryId = helper.getRegistryId();
                boolean enabled = helper.featureFlags.isEnabled();

                avo.trackScreenView(
                        NumberUtils.toInt(helper.getCurrentUserId()),
                        registryId,
                        eventLocation,
                        helper.getRegistryShareType(),
                        enabled
                );
                return Unit.INSTANCE;
            }
            // 3. Implements: () => kotlin.Unit
            case 3: {
                ((Function1<? super ProductOffer, ? extends Unit>) screen)
                        .invoke((ProductOffer) callback);
                return Unit.INSTANCE;
            }
            default:
                // The filter state's own onPurchaseFilter callback receives the event, so no
                // separate callback is captured.
                RegistryFilterScreen.RegistryFilterState filterState = (RegistryFilterScreen.RegistryFilterState) callback;
                RegistryFilterScreen.PurchasedFilterState filter = (RegistryFilterScreen.PurchasedFilterState) screen;

                filterState.onPurchaseFilter.invoke(
                        new RegistryFilterScreen.RegistryFilterEvent.PurchaseFilterClicked(filter));
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor. The caller must pair kind with matching target and argument types, or
     * invoke throws ClassCastException.
     */
    public DispatchingAction0(int kind, Object callback, Object screen) {
        this.kind = kind;
        this.target = callback;
        this.argument = screen;
    }
}
