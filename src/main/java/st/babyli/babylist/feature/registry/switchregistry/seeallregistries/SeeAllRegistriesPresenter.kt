/*
 * Drives the see-all-registries screen. present() collects two registry lists built from
 * dataSource.state, logs a screen view and returns a State whose event sink handles back presses
 * and registry selection. Selecting a registry loads it through the repository in a coroutine,
 * with the isLoading flag set while that runs.
 */
package st.babyli.babylist.feature.registry.switchregistry.seeallregistries

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuitx.effects.LaunchedImpressionEffect
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesScreen.Event
import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesScreen.State
import st.babyli.babylist.utility.EventTracker
import unnamed.RegistryListProvider
import unnamed.RegistryRepository
import unnamed.StringResolver
import unnamed.SwitchRegistriesFlow
import unnamed.SwitchRegistryMapper

class SeeAllRegistriesPresenter @AssistedInject constructor(
    @Assisted private val screen: SeeAllRegistriesScreen,
    @Assisted private val navigator: Navigator,
    private val registryRepo: RegistryRepository,
    private val dataSource: RegistryListProvider,
    private val resources: StringResolver,
    private val dispatcher: EventTracker
) : Presenter<State> {

    @AssistedFactory
    interface Factory {
        fun create(screen: SeeAllRegistriesScreen, navigator: Navigator): SeeAllRegistriesPresenter
    }

    val currentRegistryId = screen.currentRegistryId

    /**
     * Kept on the presenter rather than remembered, so every composition of this instance shares
     * it. present() reads it, so writes from the coroutine below cause a recomposition.
     */
    private val isLoading = mutableStateOf(false)

    @Composable
    override fun present(): State {
        val activeRegistriesFlow = SwitchRegistriesFlow(dataSource.state, this)

        // Both lists are empty until their flows emit, so the first State shows no registries.
        val activeRegistries by activeRegistriesFlow.collectAsState(emptyList())

        val deactivatedRegistriesFlow = SwitchRegistryMapper(dataSource.state)

        val deactivatedRegistries by deactivatedRegistriesFlow.collectAsState(emptyList())

        val scope = rememberCoroutineScope()

        // Runs the screen-view tracking once per impression rather than on every recomposition.
        LaunchedImpressionEffect {
            EventTracker.runTracking { dispatcher.trackScreenView(screen.location) }
        }

        val eventSink: (Event) -> Unit = { event ->
            when (event) {
                Event.BackPressed -> {
                    // Pops only while this screen is on top of the back stack, compared by
                    // data-class equality. A second back event after the pop therefore does not
                    // remove the screen beneath.
                    if (navigator.peek() == screen) {
                        navigator.pop()
                    }
                }

                is Event.RegistrySelected -> {
                    // The coroutine belongs to the composition's scope and is cancelled if
                    // present() leaves composition.
                    scope.launch {
                        isLoading.value = true
                        registryRepo.loadRegistry(event.regId)
                        isLoading.value = false
                    }
                }
            }
        }

        return State(
            currentRegistryId = currentRegistryId,
            activeRegistries = activeRegistries,
            deactivatedRegistries = deactivatedRegistries,
            isLoading = isLoading.value,
            eventSink = eventSink
        )
    }
}
