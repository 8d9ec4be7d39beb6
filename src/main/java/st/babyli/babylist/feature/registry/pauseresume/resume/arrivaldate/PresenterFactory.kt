/*
 * Supplies Circuit with the presenter for the resume arrival date screen. It is contributed into
 * the app-scope set of presenter factories and builds the presenter through the injected assisted
 * factory.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.arrivaldate

import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import unnamed.AppScope
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

@ContributesMultibinding(AppScope::class)
class PresenterFactory @Inject constructor(
    private val presenterFactory: ResumeArrivalDatePresenter.Factory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        // Returning null for any other screen lets Circuit ask the next factory in the set.
        return when(screen) {
            is ResumeArrivalDateScreen -> presenterFactory.create(navigator, screen)
            else -> null
        }
    }
}
