/*
 * Creates an AddressNotFoundPresenter for one screen and navigator;
 * AddressNotFoundPresenterFactory delegates to it.
 */
package st.babyli.babylist.feature.menu.child.editaddress.addressnotfound

import com.slack.circuit.runtime.Navigator

interface AddressNotFoundPresenterBuilder {
    fun create(
        screen: AddressNotFoundScreen,
        context: Navigator,
    ): AddressNotFoundPresenter
}
