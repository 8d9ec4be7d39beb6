package st.babyli.babylist.feature.menu.child.insertcards

import unnamed.f13
import unnamed.lib
import unnamed.ntc
import unnamed.qre

class InsertCardsOrdersPresenterFactory(
    private val factory: InsertCardsOrdersPresenter.Factory
) : ntc.a {
    /**
     * Returns a presenter only for InsertCardsOrdersScreen; every other screen gets null.
     */
    override fun a(
        screen: qre,
        library: lib,
        context: f13
    ): ntc<*>? {
        return when (screen) {
            InsertCardsOrdersScreen -> factory.create(library)
            else -> null
        }
    }

}
