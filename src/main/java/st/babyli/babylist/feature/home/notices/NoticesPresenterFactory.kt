/*
 * Hands Circuit a notices presenter for NoticesScreen, always created with the FEED location and
 * the caller's navigator; any other screen gets null so another presenter factory can handle it.
 */
package st.babyli.babylist.feature.home.notices

import unnamed.AnalyticsEvents

import javax.inject.Inject
import com.slack.circuit.runtime.CircuitContext
import unnamed.AnalyticsEvents.EventLocation as FeedType
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class NoticesPresenterFactory @Inject constructor(
    private val factory: NoticesPresenter.Factory
) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        return when (screen) {
            is NoticesScreen -> factory.create(FeedType.FEED, navigator)
            else -> null
        }
    }
}
