package st.babyli.babylist.feature.menu.child.visibilityprivacy

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

@Suppress("ktlint:standard:property-naming")
class VisibilityPrivacyPresenterProvider(private val presenterFactory: VisibilityPrivacyPresenter.PresenterFactory) : Presenter.Factory {
    /**
     * Only a VisibilityPrivacyScreen gets a presenter, built from its navigator and screen; any
     * other screen yields null.
     */
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        if (screen is VisibilityPrivacyScreen) {
            return presenterFactory.create(navigator, screen)
        }
        return null
    }
}
