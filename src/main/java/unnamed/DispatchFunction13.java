package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.shop.cart.offers.CartOffersScreen;

public final class DispatchFunction13 implements Function1 {
    public final int kind;

    public DispatchFunction13(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                ((CartOffersScreen.Event) value).getClass();
                return Unit.INSTANCE;
            case 1:
                {
                    Slot slot = (Slot) value;
                    slot.getClass();
                    SlotState initialState = (SlotState) slot.initial();
                    EnterEffect enter = CallbackSet.NONE;
                    SlotState targetState = (SlotState) slot.target();
                    ExitEffect exit = ParamsHolder.NONE;
                    SizingSpec sizing = slot.initial() != null ? ContentHelper.sizing(new ComposableLambdaFactory3(2), 1) : null;
                    ContentTransition transition = slot.using(ContentHelper.pair(enter, exit), sizing);
                    float order = (SlotState) slot.initial() != null ? 1.0f : -1.0f;
                    transition.order.setFloat(order);
                    return transition;
                }
            case 2:
                ((Tablature.Event) value).getClass();
                return Unit.INSTANCE;
            default:
                return new ElapsedTime(BackgroundModifiers.convert(((ClockSource) value).read()));
        }
    }
}
