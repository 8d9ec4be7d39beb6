package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskUi;
import st.babyli.babylist.feature.menu.registry.RegistryMenuScreen;
import st.babyli.babylist.feature.shop.productlist.CatalogProductListPresenter;

public final class ActionLambda3 implements Function0 {
    public final int id;
    public final Object captured;

    public ActionLambda3(Object obj, int i) {
        this.id = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                CatalogProductListPresenter this$0 = (CatalogProductListPresenter) this.captured;
                return this$0.screen.destination.slugWithRedirection(this$0.queryParser);
            }
            case 1:
                ((DismissTaskListener) this.captured).onDismiss(HealthValidatorDismissTaskUi.DismissTaskUiEvent.OverlayDismissed.INSTANCE);
                return Unit.INSTANCE;
            default: {
                RegistryMenuScreen.MenuState state = (RegistryMenuScreen.MenuState) this.captured;
                state.eventSink.invoke(RegistryMenuScreen.Action.OnBackPressed.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
