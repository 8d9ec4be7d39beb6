package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen;

public final class ScreenEventHandler14 implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;

    public ScreenEventHandler14(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object var1) {
        switch(this.variant) {
            case 0 -> {
                String actionLabel = (String)this.first;
                Function0 onClick = (Function0)this.second;
                zye receiver = (zye)var1;
                wye.q(receiver, 1.0F);
                wye.f(receiver, actionLabel);
                wye.b(receiver, new ProviderLambda(onClick, 1));
                return Unit.INSTANCE;
            }
            case 1 -> {
                ScreenState state = (ScreenState)this.first;
                ExperimentItem.FeatureFlag2 flag = (ExperimentItem.FeatureFlag2)this.second;
                state.eventSink.invoke(new FeatureFlagAction.UpdateFeatureFlag(flag.key, var1));
                return Unit.INSTANCE;
            }
            default -> {
                RegistryOffersScreen.UiRegistryOffer offer = (RegistryOffersScreen.UiRegistryOffer)this.first;
                RegistryOffersScreen.State state = (RegistryOffersScreen.State)this.second;
                int quantity = (Integer)var1;
                RegistryOffersScreen.UiRegistryOffer.Action quantityPickerAction = offer.action;
                RegistryOffersScreen.UiRegistryOffer.Action.QuantityPicker quantityPicker = quantityPickerAction instanceof RegistryOffersScreen.UiRegistryOffer.Action.QuantityPicker ? (RegistryOffersScreen.UiRegistryOffer.Action.QuantityPicker)quantityPickerAction : null;
                if (quantityPicker != null) {
                    state.eventSink.invoke(new RegistryOffersScreen.Event.UpdateCartItemQuantity(quantityPicker.cartItemUuid, quantityPicker.quantity, quantity));
                }

                return Unit.INSTANCE;
            }
        }
    }
}
