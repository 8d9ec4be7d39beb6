/*
 * Click action that sends a DayZeroTransferRegistryClicked event, wrapping the stored home item,
 * into the stored home state's event sink.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.home.HomeScreen;
import st.babyli.babylist.model.home.HomeItem;

public final class OpenFeedItemAction implements Function0 {
    public final HomeScreen.HomeState screen;
    public final HomeItem item;

    public OpenFeedItemAction(HomeScreen.HomeState homeState, HomeItem homeItem) {
        this.screen = homeState;
        this.item = homeItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Because of the cast, an item that is not a LinkAndTransferRegistryDayZero throws
        // ClassCastException when the action is invoked, not at construction.
        this.screen.eventSink.invoke(new HomeScreen.HomeScreenEvent.DayZeroTransferRegistryClicked((HomeItem.HomeFeedItem.LinkAndTransferRegistryDayZero) this.item));
        return Unit.INSTANCE;
    }
}
