/*
 * Function object that reports whether the presenter's name, brand or size differ from the values
 * held by three observables.
 */
package unnamed

import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.CartOffersPresenter

class EditProductInfoChangeCheck(
    val presenter: CartOffersPresenter,
    val isNameEdited: RefCountObservable<*>,
    val isBrandEdited: RefCountObservable<*>,
    val isSizeEdited: RefCountObservable<*>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val name = presenter.name
        val screen = presenter.screen
        // Any single difference gives true. A cast throws if an observable holds null or a value
        // of another type.
        return name != (isNameEdited.value as EditProductInfoState).product.name
                || screen.brand != (isBrandEdited.value as String)
                || screen.size != (isSizeEdited.value as String)
    }
}
