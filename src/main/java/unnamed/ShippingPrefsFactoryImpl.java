package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.menu.child.shippingprefs.ShippingPreferencesPresenter;

/**
 * The activity component's factory of the shipping preferences screen's presenter; each presenter gets a result channel of its own.
 */
public final class ShippingPrefsFactoryImpl implements ShippingPreferencesPresenter.Factory {
    @Override
    public ShippingPreferencesPresenter create(Navigator navigator) {
        return new ShippingPreferencesPresenter(navigator, new ResultChannel<>());
    }
}
