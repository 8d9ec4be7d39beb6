/*
 * Drives the registry setup checklist: it reads setup goals from the active registry, registers
 * result handlers for child screens and returns a State with those goals and an event sink. A goal
 * click resolves its id to a SetupGoal.Type, records a click at screen.from, then opens that
 * goal's screen, either directly or through a result channel. When a child screen returns a
 * result, the matching handler launches a coroutine in the composition's scope that shows a
 * message, and after an address update it also pops this screen. ShowerDetailMessageEffect reads
 * this presenter's internal string resolver and snackbar state.
 */
package st.babyli.babylist.feature.registry.setup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.text.AnnotatedString
import st.babyli.babylist.R
import st.babyli.babylist.model.registry.SetupGoal
import st.babyli.babylist.feature.menu.child.appearance.AppearanceScreen
import st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDateScreen
import st.babyli.babylist.feature.menu.child.editaddress.EditAddressScreen
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsScreen
import st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkScreen
import unnamed.BLSnackbarVisuals
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderScreen
import st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailScreen
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerCollabSnackbarPresenter
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.utility.EventTracker
import unnamed.DeeplinkNavigator
import unnamed.LoadStateFlow
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import unnamed.ResultChannel
import unnamed.ShippingAddressScreen
import unnamed.SimpleState
import unnamed.StringResolver
import unnamed.ToolbarConfigProvider
import kotlinx.collections.immutable.toImmutableList

/**
 * stringResolver and messageSender are internal so that ShowerDetailMessageEffect can show
 * snackbars through them.
 */
class RegistrySetupPresenter(
    private val navigator: Navigator,
    private val screen: RegistrySetupScreen,
    private val registryStore: ActiveRegistryRepository,
    private val tracker: DeeplinkNavigator,
    private val showerDetailNavigation: ResultChannel<ShowerDetailScreen.Result>,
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
) : Presenter<RegistrySetupScreen.State> {

    @Composable
    override fun present(): RegistrySetupScreen.State {
        // Called on every composition of present, before the registry state is read; the same
        // stateHolder is also handed to the shower date handler.
        stateHolder.init()

        // Null while the repository holds no loaded value.
        val registry = registryStore.state.collectAsState().value.getValueOrNull()

        // Keyed on setupProgress, so the immutable copy is rebuilt only when that object changes.
        // A null registry or null progress gives an empty list.
        val goals = remember(registry?.setupProgress) {
            registry?.setupProgress?.setUpGoals.orEmpty().toImmutableList()
        }

        // Coroutines launched by the result handlers and the event sink run in this scope and are
        // cancelled when present leaves composition.
        val scope = rememberCoroutineScope()

        // Remembered without keys, so the handler is created once with the first stateHolder and
        // navigator and a null third argument, then reused.
        val expectedShowerDateOverlayNavigator = remember {
            showerDateNavigatorFactory.create(stateHolder, navigator, null)
        }

        // Init runs on each composition, after the handler has been created.
        expectedShowerDateOverlayNavigator.Init()

        // Each answering navigator is set up on every composition. Its callback runs when a screen
        // opened through that channel returns a result of the given class.
        showerDetailNavigation.rememberAnsweringNavigator(navigator, ShowerDetailScreen.Result::class) { detail ->
            scope.launch { ShowerDetailMessageEffect(this@RegistrySetupPresenter, detail).showMessage() }
        }

        // Only OrderPlaced shows the order-placed snackbar; any other checkout result does
        // nothing.
        insertCardsNavigation.rememberAnsweringNavigator(navigator, InsertCardsNewOrderScreen.CheckoutResult::class) { checkout ->
            if (checkout is InsertCardsNewOrderScreen.CheckoutResult.OrderPlaced) {
                scope.launch { messageSender.snackbarHostState.showSnackbar(BLSnackbarVisuals(AnnotatedString(stringResolver.getString(R.string.insert_cards_order_placed)))) }
            }
        }

        partnerNavigation.rememberAnsweringNavigator(navigator, PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent::class) {
            scope.launch {
                // Only a saved partner or a sent invitation has a message.
                (it as? PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection)
                    ?.let { selection -> partnerCollaboratorsNavigation.showMessage(selection) }
            }
        }

        goalNavigation.rememberAnsweringNavigator(navigator, ShippingAddressScreen.ShowShippingUpdatedSnackbarEvent::class) {
            scope.launch {
                // pop runs only after showSnackbar returns, so the address-updated message comes
                // before this screen is popped.
                messageSender.snackbarHostState.showSnackbar(BLSnackbarVisuals(AnnotatedString(stringResolver.getString(R.string.address_updated))))
                navigator.pop()
            }
        }

        // Keyed on scope, presenter and handler, so the sink keeps its identity across
        // recompositions and State stays equal while goals are unchanged.
        val eventSink = remember(scope, this, expectedShowerDateOverlayNavigator) {
            onSetupEvent(scope, expectedShowerDateOverlayNavigator)
        }

        return RegistrySetupScreen.State(goals = goals, eventSink = eventSink)
    }

    /**
     * The screen's events (the compiled RegistrySetupGoalHandler): back pops the screen; a goal is
     * tracked, then opens its screen. An unknown goal id is ignored.
     */
    private fun onSetupEvent(
        scope: CoroutineScope,
        showerDateHandler: ShowerDateOverlayHandler,
    ): (RegistrySetupScreen.RegistrySetupEvent) -> Unit = { event ->
        when (event) {
            // GoBack pops without tracking a click.
            RegistrySetupScreen.RegistrySetupEvent.GoBack -> navigator.pop()
            is RegistrySetupScreen.RegistrySetupEvent.SetupGoalClicked -> {
                // The label when is an expression over every Type, so a new Type value fails to
                // compile until it is listed there, and it must also be added to the navigation
                // when below.
                val type = SetupGoal.Type.from(event.goalId)
                if (type != null) {
                    // The screen's origin serves both as the tracking location and as the from
                    // value passed to several destinations.
                    val eventLocation = screen.from
                    // These strings become the tracked event names.
                    val label = when (type) {
                        SetupGoal.Type.ADDED_EXTERNAL_REGISTRY -> "Import/Transfer Registry"
                        SetupGoal.Type.ADDED_SHOWER_DETAILS -> "Shower Date"
                        SetupGoal.Type.ARRIVAL_DATE -> "Arrival Date"
                        SetupGoal.Type.INVITED_PARTNER -> "Add Partner/Collaborator"
                        SetupGoal.Type.ORDERED_INSERT_CARDS -> "Insert Cards"
                        SetupGoal.Type.PERSONALIZED_REGISTRY -> "Add Photo or Greeting"
                        SetupGoal.Type.SHIPPING_ADDRESS -> "Shipping Address"
                    }
                    // Tracking happens before navigation.
                    appUtils.trackClick(eventLocation, label)
                    // Partner, insert cards and shipping address go through their result channels
                    // so the answering navigators above receive their results. The other goals use
                    // the plain navigator, and nothing here handles a result from them.
                    when (type) {
                        SetupGoal.Type.ADDED_EXTERNAL_REGISTRY -> navigator.goTo(TransferAndLinkScreen(true))
                        // The shower date sheet runs in the screen's scope; this returns before it ends.
                        SetupGoal.Type.ADDED_SHOWER_DETAILS -> scope.launch { showerDateHandler.handleBottomSheetResult(eventLocation, null, null) }
                        SetupGoal.Type.ARRIVAL_DATE -> navigator.goTo(ArrivalDateScreen(eventLocation))
                        // Example: INVITED_PARTNER opens PartnerAndCollaboratorsScreen through
                        // partnerNavigation; a returned PartnerAndCollaboratorSelection then shows
                        // partnerCollaboratorsNavigation's message.
                        SetupGoal.Type.INVITED_PARTNER -> partnerNavigation.goTo(PartnerAndCollaboratorsScreen(eventLocation, true))
                        // InsertCardsScreen is the screen opened, while its answer is read as
                        // InsertCardsNewOrderScreen.CheckoutResult.
                        SetupGoal.Type.ORDERED_INSERT_CARDS -> insertCardsNavigation.goTo(InsertCardsScreen(true))
                        SetupGoal.Type.PERSONALIZED_REGISTRY -> navigator.goTo(AppearanceScreen(eventLocation))
                        // Example: SHIPPING_ADDRESS opens EditAddressScreen through
                        // goalNavigation; a ShowShippingUpdatedSnackbarEvent result shows
                        // address_updated and then pops.
                        SetupGoal.Type.SHIPPING_ADDRESS -> goalNavigation.goTo(EditAddressScreen(eventLocation))
                    }
                }
            }
        }
    }
}
