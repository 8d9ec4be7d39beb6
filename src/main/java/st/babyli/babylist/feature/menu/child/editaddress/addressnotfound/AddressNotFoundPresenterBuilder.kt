package st.babyli.babylist.feature.menu.child.editaddress.addressnotfound

import unnamed.Navigator

/**
 * Makes one presenter per screen; implementations supply the ResultChannel the presenter also
 * needs.
 */
interface AddressNotFoundPresenterBuilder {
    fun create(
        screen: AddressNotFoundScreen,
        context: Navigator,
    ): AddressNotFoundPresenter
}
