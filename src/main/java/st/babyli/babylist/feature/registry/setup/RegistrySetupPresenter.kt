package st.babyli.babylist.feature.registry.setup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderScreen
import st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailScreen
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerCollabSnackbarPresenter
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.utility.EventTracker
import unnamed.DeeplinkNavigator
import unnamed.LoadStateFlow
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RegistryRepository2
import unnamed.RegistrySetupGoalHandler
import unnamed.ResultChannel
import unnamed.ShippingAddressNavigation
import unnamed.ShippingAddressScreen
import unnamed.SimpleState
import unnamed.StringResolver
import unnamed.ToolbarConfigProvider
import kotlinx.collections.immutable.toImmutableList

/**
 * Builds the setup screen state and turns results from screens opened from here into snackbars or
 * navigation.
 */
class RegistrySetupPresenter(
    private val navigator: Navigator,
    private val screen: RegistrySetupScreen,
    private val registryStore: RegistryRepository2,
    private val tracker: DeeplinkNavigator,
    private val showerDetailNavigation: ResultChannel<ShowerDetailScreen.ShowerDetailResult>,
    private val insertCardsNavigation: ResultChannel<InsertCardsNewOrderScreen.CheckoutResult>,
    private val goalNavigation: ResultChannel<ShippingAddressScreen.ShowShippingUpdatedSnackbarEvent>,
    private val strings: ToolbarConfigProvider,
    private val partnerNavigation: ResultChannel<PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent>,
    private val partnerCollaboratorsNavigation: PartnerCollabSnackbarPresenter,
    internal val stringResolver: StringResolver,
    internal val messageSender: SimpleState,
    private val stateHolder: LoadStateFlow,
    private val appUtils: EventTracker,
    private val showerDateNavigatorFactory: ShowerDateOverlayHandler.Factory,
    private val shippingAddressNavigation: ShippingAddressNavigation
) : Presenter<RegistrySetupScreen.State> {

    @Composable
    override fun present(): RegistrySetupScreen.State {
        stateHolder.Load()

        // Null until a registry value has loaded, which leaves the goal list empty.
        val registry = registryStore.state.collectAsState().value.getValueOrNull()

        // Recomputed only when setupProgress changes; a null registry or null goals give an empty
        // list.
        val goals = remember(registry?.setupProgress) {
            registry?.setupProgress?.setUpGoals.orEmpty().toImmutableList()
        }

        val scope = rememberCoroutineScope()

        // Created once and reused, so Init and the event handler below always share the same
        // instance.
        val expectedShowerDateOverlayNavigator = remember {
            showerDateNavigatorFactory.create(stateHolder, navigator, null)
        }

        expectedShowerDateOverlayNavigator.Init()

        // Work launches in the composition's scope, so it is cancelled when this presenter leaves
        // composition.
        showerDetailNavigation.rememberAnsweringNavigator(navigator, ShowerDetailScreen.ShowerDetailResult::class) { detail ->
            scope.launch { ShowerDetailMessageEffect(this@RegistrySetupPresenter, detail).showMessage() }
        }

        // Only a placed order shows a message; every other checkout result is ignored.
        insertCardsNavigation.rememberAnsweringNavigator(navigator, InsertCardsNewOrderScreen.CheckoutResult::class) { checkout ->
            if (checkout is InsertCardsNewOrderScreen.CheckoutResult.OrderPlaced) {
                scope.launch { messageSender.snackbarHostState.showMessage(InsertCardsOrderPlaced()) }
            }
        }

        partnerNavigation.rememberAnsweringNavigator(navigator, PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent::class) {
            scope.launch {
                partnerCollaboratorsNavigation.showSnackbarFromResult(stateHolder, registryStore, it)
            }
        }

        goalNavigation.rememberAnsweringNavigator(navigator, ShippingAddressScreen.ShowShippingUpdatedSnackbarEvent::class) {
            // Both steps run in one coroutine, so the snackbar is requested before navigating
            // back.
            scope.launch {
                messageSender.snackbarHostState.showMessage(ShippingUpdatedVisuals())
                navigator.goBack()
            }
        }

        // Rebuilt only if the scope, this presenter or the overlay navigator changes.
        val eventSink = remember(scope, this, expectedShowerDateOverlayNavigator) {
            RegistrySetupGoalHandler(this, scope, expectedShowerDateOverlayNavigator)
        }

        return RegistrySetupScreen.State(goals = goals, eventSink = eventSink)
    }
}
