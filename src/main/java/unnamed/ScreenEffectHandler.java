/*
 * A single Function1 in which kind picks one of three behaviours, using three captured arguments
 * cast for that kind. Kind 0 adds one composable per list item to a lazy row, and can add a
 * trailing item. Kind 1 handles Hello Baby Box events: back, deeplink and pull-to-refresh. Every
 * other kind handles item-details header events by navigating, launching coroutines, updating
 * state or opening a browser page. In both event handlers, an unmatched event goes to
 * Unreachable.fail and then returns null.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.hbb.HelloBabyBoxPresenter;
import st.babyli.babylist.feature.hbb.HelloBabyBoxScreen;
import st.babyli.babylist.feature.hbb.LoadBoxLambda;
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesScreen;
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoScreen;
import st.babyli.babylist.feature.registry.regitemdetails.header.ImageClickedLambda;
import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderScreen;
import st.babyli.babylist.feature.registry.regitemdetails.header.StatusRefreshLambda;
import st.babyli.babylist.model.registry.ExternalRegistry;
import st.babyli.babylist.model.registry.RegItemType;
import st.babyli.babylist.utility.EventTracker;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ScreenEffectHandler implements Function1 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public ScreenEffectHandler(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        final boolean z = true;
        String storeName = null;
        Unit unit = null;
        switch (this.kind) {
            case 0:
                List items = (List) this.arg1;
                Function0 function0 = (Function0) this.arg2;
                Function1 function1 = (Function1) this.arg3;
                LazyListScope LazyRow = (LazyListScope) obj;
                LazyRow.getClass();
                int size = items.size();
                RowContentType contentType = new RowContentType(items);
                RowItemContent itemContent = new RowItemContent(items, function1);
                LazyRow.items(size, null, contentType, ComposableLambdaKt.composableLambdaInstance(2039820996, true, itemContent));
                // The trailing item needs both more than one item and a non-null function0. For
                // example, two items with a null callback add no trailing item.
                if (items.size() > 1 && function0 != null) {
                    RowTrailingItem trailingItem = new RowTrailingItem(function0);
                    LazyListScope.c(LazyRow, null, ComposableLambdaKt.composableLambdaInstance(2018358957, true, trailingItem), 3);
                }
                return Unit.INSTANCE;
            case 1:
                HelloBabyBoxPresenter this$0 = (HelloBabyBoxPresenter) this.arg1;
                ContextProvider scope = (ContextProvider) this.arg2;
                MutableState mutableState = (MutableState) this.arg3;
                HelloBabyBoxScreen.Event event = (HelloBabyBoxScreen.Event) obj;
                event.getClass();
                // Back pops the navigator. A deeplink opens through DeeplinkNavigator, tagged with
                // the Hello Baby Box requirements location.
                if (event.equals(HelloBabyBoxScreen.Event.BackPressed.INSTANCE)) {
                    this$0.navigator.goBack(null);
                } else if (event instanceof HelloBabyBoxScreen.Event.OpenDeeplink) {
                    DeeplinkNavigator.openDeeplink(this$0.analytics, ((HelloBabyBoxScreen.Event.OpenDeeplink) event).deeplinkUrl, AnalyticsEvents.EventLocation.HELLO_BABY_BOX_REQUIREMENTS, null, 12);
                } else {
                    if (!event.equals(HelloBabyBoxScreen.Event.PulledToRefresh.INSTANCE)) {
                        Unreachable.fail();
                        return unit;
                    }
                    // Refresh reloads the box in a coroutine launched in the captured scope, and
                    // the coroutine is given mutableState.
                    CoroutineLauncher.launch(scope, null, null, new LoadBoxLambda(this$0, mutableState, null), 3);
                }
                unit = Unit.INSTANCE;
                return unit;
            default:
                RegItemDetailsHeaderPresenter this$02 = (RegItemDetailsHeaderPresenter) this.arg1;
                ContextProvider scope2 = (ContextProvider) this.arg2;
                ReadableState mutableState2 = (MutableState) this.arg3;
                RegItemDetailsHeaderScreen.Event event2 = (RegItemDetailsHeaderScreen.Event) obj;
                event2.getClass();
                // The external registry is read before the event is dispatched, but only the
                // transfer branch uses it.
                ExternalRegistry externalRegistry = (ExternalRegistry) mutableState2.getValue();
                if (event2.equals(RegItemDetailsHeaderScreen.Event.EditDetailsClicked.INSTANCE)) {
                    RegItemDetailsHeaderScreen.State state;
                    RegItemType typeOfItem;
                    // Opens the product-info editor using fields from the current state. The
                    // boolean argument is false for cash funds, external registries and favors, or
                    // when isRegDetailStandardApp is set. Otherwise it is true.
                    this$02.productInfoResults.launch(new EditProductInfoScreen(this$02.currentState().vendorId, this$02.currentState().vendorCatalogId, this$02.currentState().itemName, this$02.currentState().description,
                            (typeOfItem = (state = this$02.currentState()).typeOfItem) == RegItemType.CashFund || typeOfItem == RegItemType.ExternalRegistry
                            || typeOfItem == RegItemType.Favor || state.isRegDetailStandardApp ? false : z, this$02.currentState().type, this$02.currentState().isCore));
                } else if (event2.equals(RegItemDetailsHeaderScreen.Event.ImageClicked.INSTANCE)) {
                    // Image clicks launch ImageClickedLambda in the captured scope.
                    CoroutineLauncher.launch(scope2, null, null, new ImageClickedLambda(this$02, null), 3);
                } else if (event2 instanceof RegItemDetailsHeaderScreen.Event.TitleUpdated) {
                    RegItemDetailsHeaderScreen.State state = this$02.currentState();
                    state.getClass();
                    // Builds a copy of the current state that carries the event's title, then
                    // stores it.
                    RegItemDetailsHeaderScreen.State state2 = RegItemDetailsHeaderScreen.State.copy(state, false, ((RegItemDetailsHeaderScreen.Event.TitleUpdated) event2).title, null, null, null, null, false, null, null, 524285);
                    this$02.state.setValue(state2);
                } else if (event2.equals(RegItemDetailsHeaderScreen.Event.TransferExternalRegistryClicked.INSTANCE)) {
                    Integer num = this$02.screen.regItemId;
                    // Without a registry item id, a transfer click does nothing: there is no
                    // navigation and no tracking.
                    if (num != null) {
                        this$02.navigator.goTo(new BulkTransferRegistriesScreen(num));
                        EventTracker utilities = this$02.utilities;
                        AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.REG_ITEM_EDIT_SCREEN;
                        // The store name stays null when no external registry is loaded.
                        if (externalRegistry != null) {
                            storeName = externalRegistry.getStoreName();
                        }
                        utilities.getClass();
                        // The transfer click is tracked after navigation, with the item-edit
                        // location and the store name.
                        EventTracker.runTracking(new TransferClickedEvent(location, storeName, utilities));
                    }
                } else if (event2.equals(RegItemDetailsHeaderScreen.Event.ViewOffersClicked.INSTANCE)) {
                    // A view-offers click launches StatusRefreshLambda in the captured scope.
                    CoroutineLauncher.launch(scope2, null, null, new StatusRefreshLambda(this$02, null), 3);
                } else {
                    if (!event2.equals(RegItemDetailsHeaderScreen.Event.ManageFundClicked.INSTANCE)) {
                        Unreachable.fail();
                        return unit;
                    }
                    String str = this$02.currentState().manageFundRegistryPath;
                    // A null manage-fund path means the browser is not opened.
                    if (str != null) {
                        this$02.analytics.open(new BrowserDestination.Standard(new EventPayload.RegistryPath(str)), null);
                    }
                }
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
