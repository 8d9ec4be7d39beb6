package unnamed;

import st.babyli.babylist.feature.registry.regitemdetails.quantity.ItemDetailsQuantityScreen;
import st.babyli.babylist.feature.registry.regitemdetails.quantity.QuantityScreenWrapper;

/** Wraps each item-details quantity screen; it needs nothing from the components. */
public final class QuantityScreenWrapperFactoryImpl implements QuantityScreenWrapper.Factory {
    @Override
    public final QuantityScreenWrapper create(ItemDetailsQuantityScreen screen) {
        return new QuantityScreenWrapper(screen);
    }
}
