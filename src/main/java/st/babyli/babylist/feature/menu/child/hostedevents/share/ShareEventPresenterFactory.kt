/*
 * Chooses a Circuit presenter by screen type. Only a ShareEventScreen gets one, built by the
 * delegate from the navigator and that screen. Any other screen gets null, which lets Circuit try
 * its other factories.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.share

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

internal class ShareEventPresenterFactory(
    private val delegate: ShareEventPresenter.ShareEventPresenterFactory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? =
        if (screen is ShareEventScreen) {
            delegate.create(navigator, screen)
        } else {
            null
        }
}
