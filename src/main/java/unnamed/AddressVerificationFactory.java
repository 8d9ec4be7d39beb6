/*
 * Creates AddressVerificationPresenter instances for the builder interface, forwarding the
 * verification screen and the navigator in that order.
 */
package unnamed;

import st.babyli.babylist.feature.menu.child.editaddress.verification.AddressVerificationPresenter;
import st.babyli.babylist.feature.menu.child.editaddress.verification.AddressVerificationPresenterBuilder;
import st.babyli.babylist.feature.menu.child.editaddress.verification.AddressVerificationScreen;
import com.slack.circuit.runtime.screen.Screen;
import com.slack.circuit.runtime.Navigator;

public final class AddressVerificationFactory implements AddressVerificationPresenterBuilder {
    @Override
    public final AddressVerificationPresenter create(AddressVerificationScreen addressVerificationScreen, com.slack.circuit.runtime.Navigator circuitContext) {
        // Every call constructs its own ResultChannel as the third argument, so a channel object
        // is never reused between two presenters built here.
        return new AddressVerificationPresenter(addressVerificationScreen, circuitContext, new ResultChannel());
    }
}
