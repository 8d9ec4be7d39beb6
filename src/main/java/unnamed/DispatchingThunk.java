package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchaseReservationOverlayScreen;
import st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsScreen;
import st.babyli.babylist.feature.shop.productlist.CatalogProductListPresenter;
import st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskUi;
import com.slack.circuit.runtime.CircuitUiState;

public final class DispatchingThunk implements Function0 {

    public final int kind;
    public final Object target;

    public DispatchingThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return ((CatalogProductListPresenter) target).preferences.get(((CatalogProductListPresenter) target).getQuery());
            case 1:
                ((CompatibleAssortmentsScreen.State) target).eventSink.invoke(CompatibleAssortmentsScreen.Event.OnBackPressed.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 3:
                ((ConsumerAdapter) target).accept(HealthValidatorDismissTaskUi.DismissTaskUiEvent.OverlayDismissed.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((PurchaseReservationOverlayScreen.UiState) target).eventSink.invoke(PurchaseReservationOverlayScreen.Event.Dismiss.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((ShowerCollectionScreen.ShowerCollectionState) target).eventSink().invoke(ShowerCollectionScreen.ShowerCollectionEvent.AddShowerClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
