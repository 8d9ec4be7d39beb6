/*
 * Turns taps on the money-only onboarding screen into navigation. present builds a State whose
 * event sink launches each event in the composition's coroutine scope. Back goes to the Circuit
 * navigator, and the three choices go to deep-link destinations.
 */
package st.babyli.babylist.feature.onboarding.moneyonly

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.onboarding.moneyonly.MoneyOnlyOnboardingScreen.Event
import st.babyli.babylist.feature.onboarding.moneyonly.MoneyOnlyOnboardingScreen.State
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.DeeplinkNavigator
import unnamed.HomeDestination
import unnamed.MenuLoader
import unnamed.OnboardingDestination
import unnamed.UrlDestination

/**
 * Assisted injection builds one presenter per Circuit navigator. host pops the stack, and
 * navigator handles the registry onboarding, home and web destinations.
 */
class MoneyOnlyOnboardingPresenter
    @AssistedInject
    constructor(
        @Assisted
        val host: Navigator,
        val navigator: DeeplinkNavigator,
        val interactor: MenuLoader,
        val tracker: EventTracker,
    ) : Presenter<State> {
        @Composable
        override fun present(): State {
            // Jobs launched here are tied to the composition and are cancelled when the presenter
            // leaves it.
            val coroutineScope: CoroutineScope = rememberCoroutineScope()

            // Keyed on the scope, so the same lambda instance survives recomposition and the
            // data-class State stays equal between frames. A new scope yields a new sink.
            val eventSink = remember(coroutineScope) {
                { event: Event ->
                    coroutineScope.launch {
                        when (event) {
                            Event.BackClicked -> host.pop()
                            // Registry onboarding is tagged with the onboarding event location.
                            Event.StartRegistryClicked -> navigator.startActivity(OnboardingDestination(AnalyticsEvents.EventLocation.ONBOARDING, false), null)
                            // Choosing a wishlist goes straight to home as the new root.
                            Event.StartWishlistClicked -> navigator.startActivity(HomeDestination(setAsRoot = true), null)
                            Event.ManageFundsOnWebClicked -> {
                                // The web wallet opens as a fixed URL destination with no extra
                                // intent flags.
                                navigator.startActivity(
                                    destination = UrlDestination("https://app.example/wallet"),
                                    flags = null,
                                )
                            }
                        }
                    }
                    // Drops the Job returned by launch so the lambda fits the (Event) -> Unit type
                    // that State requires.
                    Unit
                }
            }

            return State(eventSink = eventSink)
        }

        @AssistedFactory
        interface Factory {
            /**
             * The navigator passed here becomes host. The other dependencies come from the graph.
             */
            fun create(navigator: Navigator): MoneyOnlyOnboardingPresenter
        }
    }
