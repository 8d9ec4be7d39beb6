/*
 * Turns the user's choices on the journey-selection screen into navigation. present() records an
 * impression tagged with screen.from, then builds a State whose sink maps each Event to a pop or a
 * goTo. Each forward step copies remembered with a journey set and passes screen.from along, so
 * later screens get both the choice and where the flow started.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.journey

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import com.slack.circuitx.effects.ImpressionEffect
import unnamed.ResumeJourneyResult
import unnamed.ResumeRegistryData
import st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage.ResumeAdoptionAgeScreen
import st.babyli.babylist.feature.registry.pauseresume.resume.arrivaldate.ResumeArrivalDateScreen
import st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsScreen
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.Navigator

class ResumeJourneyPresenter @AssistedInject constructor(
    @Assisted private val screen: ResumeJourneyScreen,
    @Assisted private val navigator: Navigator,
    private val stateStore: unnamed.ResultChannel<ResumeJourneyResult>,
    private val utilities: st.babyli.babylist.utility.EventTracker,
) : Presenter<ResumeJourneyScreen.State> {

    @AssistedFactory
    interface Factory {
        fun create(
            screen: ResumeJourneyScreen,
            navigator: Navigator,
        ): ResumeJourneyPresenter
    }

    /**
     * The presenter instance holds this value, not the composition. The copies below leave it
     * unchanged, so every event starts from the same ResumeRegistryData.
     */
    private val remembered = mutableStateOf(
        ResumeRegistryData()
    )

    @Composable
    override fun present(): ResumeJourneyScreen.State {
        // ImpressionEffect runs the tracking call once per impression, not on every recomposition.
        ImpressionEffect {
            utilities.trackScreenView(screen.from)
        }

        stateStore.rememberAnsweringNavigator(navigator, ResumeJourneyResult::class) { result ->

        }

        fun eventSink(event: ResumeJourneyScreen.Event) = when (event) {
            ResumeJourneyScreen.Event.GoBack -> navigator.pop()
            // The chosen journey goes into the data carried through the next steps.
            is ResumeJourneyScreen.Event.OpenArrivalDate -> navigator.goTo(
                ResumeArrivalDateScreen(remembered.value.copy(journey = event.journey), screen.from)
            )
            // Adoption has no type chosen on its card, so the journey is fixed to
            // ADOPTING_AN_OLDER_CHILD before moving to the age step.
            ResumeJourneyScreen.Event.OpenAdoptionAge -> navigator.goTo(
                ResumeAdoptionAgeScreen(
                    remembered.value.copy(journey = unnamed.FamilyBuildingType.ADOPTING_AN_OLDER_CHILD),
                    screen.from
                )
            )
            // The emails link skips the date step. It is tracked by name first and carries
            // PREGNANCY as its journey.
            ResumeJourneyScreen.Event.OpenResumeEmails -> {
                utilities.trackNamed(screen.from, "Resume Emails")
                navigator.goTo(
                    ResumeEmailsScreen(
                        remembered.value.copy(journey = unnamed.FamilyBuildingType.PREGNANCY),
                        screen.from
                    )
                )
            }
        }

        // Whatever pop or goTo returns is dropped, so the UI only sees a callback returning Unit.
        return ResumeJourneyScreen.State { eventSink(it) }
    }
}
