/*
 * Creates an AddressVerificationPresenter for one screen and navigator;
 * AddressVerificationPresenterFactory delegates to it.
 */
package st.babyli.babylist.feature.menu.child.editaddress.verification

import com.slack.circuit.runtime.Navigator

interface AddressVerificationPresenterBuilder {
    fun create(
        screen: AddressVerificationScreen,
        context: Navigator,
    ): AddressVerificationPresenter
}
