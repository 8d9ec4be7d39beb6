/*
 * Supplies Circuit presenters: an ItemDetailsGroupGiftScreen gets one built by the injected
 * factory from that screen, and any other screen gets null, which Circuit treats as this factory
 * not handling it.
 */
package st.babyli.babylist.feature.registry.regitemdetails.groupgift

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

public class GroupGiftPresenterProvider(
    private val presenterFactory: ItemDetailsGroupGiftPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        return when(screen) {
            is ItemDetailsGroupGiftScreen -> {
                presenterFactory.create(screen)
            }
            else -> null
        }
    }
}
