package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.details.coverimage.RegistryCoverImageScreen;
import st.babyli.babylist.feature.shop.cart.offers.CartOffersScreen;

public final class ScreenEventLambda4 implements Function0 {
    public final int classId;
    public final Object captured;

    public ScreenEventLambda4(Object captured, int i) {
        this.classId = i;
        this.captured = captured;
    }

    private final Unit onLinkOutClicked(CartOffersScreen.State.OffersListState state) {
        state.eventSink.invoke(CartOffersScreen.Event.OnLinkOutClicked.INSTANCE);
        return Unit.INSTANCE;
    }

    private final Unit invokeFunction(Function0 function) {
        function.invoke();
        return Unit.INSTANCE;
    }

    private final Unit goBack(RegistryCoverImageScreen.RegistryCoverImageState state) {
        state.eventSink.invoke(RegistryCoverImageScreen.Event.GoBack.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return onLinkOutClicked((CartOffersScreen.State.OffersListState) this.captured);
            case 1:
                return invokeFunction((Function0) this.captured);
            default:
                return goBack((RegistryCoverImageScreen.RegistryCoverImageState) this.captured);
        }
    }
}
