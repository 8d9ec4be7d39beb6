/*
 * Drives the adoption age step by turning the screen's events into navigation. GoBack pops this
 * screen, and OpenResumeEmails moves on to ResumeEmailsScreen with the registry data updated by
 * the chosen arrival age and the same from location. Instances come from the assisted Factory,
 * which takes the navigator and screen, while the event source and tracker are injected. The
 * answering navigator registered in present lets a result popped from a later step close this
 * screen as well.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage.ResumeAdoptionAgeScreen.ResumeAdoptionAgeEvent.GoBack
import st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage.ResumeAdoptionAgeScreen.ResumeAdoptionAgeEvent.OpenResumeEmails
import st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsScreen
import st.babyli.babylist.utility.EventTracker
import unnamed.EventSource
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.PopResult

class ResumeAdoptionAgePresenter
@AssistedInject
constructor(
    @Assisted private val screen: ResumeAdoptionAgeScreen,
    @Assisted private val navigator: Navigator,
    private val eventSource: EventSource<PopResult>,
    private val tracker: EventTracker,
) : Presenter<ResumeAdoptionAgeScreen.State> {
    // Working copy of the registry data that is carried into the next step
    private val state = mutableStateOf(screen.resumeRegistryData.copy())

    @Composable
    override fun present(): ResumeAdoptionAgeScreen.State {
        // Any PopResult from a later step finishes this screen with the same result, passing it
        // further back.
        eventSource.rememberAnsweringNavigator(navigator, PopResult::class) {
            navigator.pop(it)
        }

        // The state holds only an event sink, and a new one is built on each composition of
        // present.
        return ResumeAdoptionAgeScreen.State { event ->
            when (event) {
                GoBack -> navigator.pop()
                is OpenResumeEmails ->
                    navigator.goTo(
                        ResumeEmailsScreen(
                            state.value.copy(adoptionArrivalAge = event.arrivalAge),
                            screen.from,
                        )
                    )
            }
        }
    }

    @AssistedFactory
    fun interface Factory {
        fun create(
            navigator: Navigator,
            screen: ResumeAdoptionAgeScreen,
        ): ResumeAdoptionAgePresenter
    }
}
