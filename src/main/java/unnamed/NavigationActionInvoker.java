package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.gifttracker.giftdetails.ReturnInfoBottomSheetScreen;
import st.babyli.babylist.feature.home.HomeScreen;
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen;
import st.babyli.babylist.feature.shop.productlist.ProductListEvent;

public final class NavigationActionInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public NavigationActionInvoker(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ((CatalogProductListScreen.ProductListUiModel) target).getEventSink().invoke(ProductListEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((ConsumerAdapter) target).accept(HealthInsuranceStatesContent.Action.Dismiss.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                HomeScreen.HomeState result = (HomeScreen.HomeState) target;
                result.eventSink.invoke(HomeScreen.HomeScreenEvent.PulledToRefresh.INSTANCE);
                return Unit.INSTANCE;
            default:
                ReturnInfoBottomSheetScreen.State result2 = (ReturnInfoBottomSheetScreen.State) target;
                result2.eventSink.invoke((ReturnInfoBottomSheetScreen.Event.RequestInstructionsClick) ReturnInfoBottomSheetScreen.Event.RequestInstructionsClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
