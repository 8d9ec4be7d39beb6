/*
 * Creates AddressNotFoundPresenter instances for the builder interface, passing the screen and
 * navigator through unchanged.
 */
package unnamed;

import st.babyli.babylist.feature.menu.child.editaddress.addressnotfound.AddressNotFoundPresenter;
import st.babyli.babylist.feature.menu.child.editaddress.addressnotfound.AddressNotFoundPresenterBuilder;
import st.babyli.babylist.feature.menu.child.editaddress.addressnotfound.AddressNotFoundScreen;
import com.slack.circuit.runtime.Navigator;

public final class AddressNotFoundFactory implements AddressNotFoundPresenterBuilder {
    @Override
    public final AddressNotFoundPresenter create(AddressNotFoundScreen addressNotFoundScreen, com.slack.circuit.runtime.Navigator circuitContext) {
        // A new ResultChannel is constructed on each call, so no two presenters from this factory
        // receive the same channel object.
        return new AddressNotFoundPresenter(addressNotFoundScreen, circuitContext, new ResultChannel());
    }
}
