/*
 * Builds the registry header's UI state from the active registry, the user's role and an add-photo
 * loading flag, and turns header events into navigation, overlays and add-photo saves. present()
 * reads the registry and role on each composition, remembers an event sink tied to the
 * composition's coroutine scope, and hands out a shared flow of overlays for the UI to collect.
 * Switch-registry overlays go into that flow both from the header event and when the insert-cards
 * screen answers with declined cards. The loading flag lives on the presenter instance rather than
 * in remember, and is set around each add-photo save.
 */
package st.babyli.babylist.feature.registry.main.header

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.addphoto.AddPhotoOverlay
import st.babyli.babylist.feature.browser.guest.RegistryGuestBrowserScreen
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderScreen
import st.babyli.babylist.feature.registry.details.RegistryDetailsScreen
import st.babyli.babylist.feature.registry.share.ShareRegistryScreen
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryBottomSheetOverlay
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryResultHandler
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryScreen
import st.babyli.babylist.model.PrivacySettingType
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.Role
import st.babyli.babylist.utility.EventTracker
import unnamed.AddPhotoActionHandler
import unnamed.AnalyticsEvents
import unnamed.BLSnackbarVisuals
import timber.log.Timber
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import unnamed.ResultChannel
import unnamed.SessionStore
import unnamed.SimpleState

class RegistryHeaderPresenter @AssistedInject constructor(
    @Assisted val navigator: Navigator,
    val registryStore: ActiveRegistryRepository,
    val permissions: SessionStore<Role?>,
    val switchRegistryFactory: SwitchRegistryResultHandler.FactoryImpl,
    val addPhotoFactory: AddPhotoOverlay.Factory,
    val addPhotoUseCase: AddPhotoActionHandler,
    val insertCardsNavigator: ResultChannel<InsertCardsNewOrderScreen.CheckoutResult.DeclinedCards>,
    val sessionScope: SimpleState,
    val eventBus: EventTracker
) : Presenter<RegistryHeaderScreen.RegistryHeaderState> {

    /**
     * Callers pass only the navigator; Dagger supplies every other constructor argument.
     */
    @AssistedFactory
    fun interface Factory {
        fun create(navigator: Navigator) : RegistryHeaderPresenter
    }

    /**
     * Created with no replay and no buffer, so emit suspends until every current collector has
     * taken the overlay, and an overlay emitted while nothing collects is dropped.
     */
    internal val mutableEffectFlow = MutableSharedFlow<RegistryHeaderScreen.Overlay>()
    val effectFlow : SharedFlow<RegistryHeaderScreen.Overlay> = mutableEffectFlow.asSharedFlow()
    /**
     * Compose state, so each change made while a save runs recomposes present() and updates
     * isLoading.
     */
    private val addPhotoInProgress = mutableStateOf(false)

    @Composable
    override fun present(): RegistryHeaderScreen.RegistryHeaderState {
        val coroutineScope = rememberCoroutineScope()

        // Registered on every composition, so a DeclinedCards result from the insert-cards screen
        // opens the switch-registry overlay the same way the header event does.
        InsertCardsDeclinedAnsweringNavigator(coroutineScope)

        // When this is null, the header fields below fall back to empty strings and isPrivate to
        // false.
        val registry = registryStore.state.collectAsState().value.getValueOrNull()

        // Remembered per scope and presenter so recompositions reuse one lambda; each snackbar
        // request launches emitState in the composition's scope.
        val onSnackbar: (BLSnackbarVisuals) -> Unit = remember(coroutineScope, this) {
            { visuals -> coroutineScope.launch { emitState(visuals) } }
        }
        val switchRegistryHandler = switchRegistryFactory.rememberSwitchRegistryResultHandler(
            onSnackbar,
            navigator,
            AnalyticsEvents.EventLocation.REGISTRY,
        )

        // The role store starts from the current role and follows its updates. Only the owner and
        // the partner may manage the registry.
        val role = remember(coroutineScope) { permissions.observeRole(coroutineScope) }
        val canManageRegistry = when (role.collectAsState().value) {
            Role.Owner, Role.Partner -> true
            else -> false
        }

        // Keyed on the handler as well, so a new switch-registry handler produces a new sink;
        // otherwise the same lambda is reused.
        val eventSink: (RegistryHeaderScreen.Event) -> Unit = remember(switchRegistryHandler, this, coroutineScope) {
            { event -> handleEvent(event, switchRegistryHandler, coroutineScope) }
        }

        // Example: a registry with privacy PRIVATE and no photo gives isPrivate = true and
        // avatarImageUrl = "", while isWishlist keeps its default false.
        return RegistryHeaderScreen.RegistryHeaderState(
            bannerUrl = registry?.theme?.headerImageUrl ?: "",
            avatarImageUrl = registry?.photoUrl ?: "",
            title = registry?.title ?: "",
            isPrivate = registry?.privacy == PrivacySettingType.PRIVATE,
            isLoading = addPhotoInProgress.value,
            canManageRegistry = canManageRegistry,
            effectFlow = effectFlow,
            eventSink = eventSink,
        )
    }

    @Composable
    private fun InsertCardsDeclinedAnsweringNavigator(coroutineScope: CoroutineScope) {
        // Remembered so the answering navigator receives the same callback across recompositions;
        // the result itself is ignored.
        val onDeclinedCards: (InsertCardsNewOrderScreen.CheckoutResult.DeclinedCards) -> Unit =
            remember(coroutineScope, this) {
                { _ -> openSwitchRegistryOverlay(coroutineScope) }
            }
        insertCardsNavigator.rememberAnsweringNavigator(
            navigator,
            InsertCardsNewOrderScreen.CheckoutResult.DeclinedCards::class,
            onDeclinedCards,
        )
    }

    /**
     * Looks up the current registry id and emits a bottom sheet for switching away from it. A
     * missing registry or any other failure is only logged, while cancellation is rethrown so the
     * launching coroutine stops.
     */
    private suspend fun showSwitchRegistry() {
        try {
            // A null registry, or a null id, becomes an exception so it follows the same logging
            // path as any other failure.
            val registryId = registryStore.getRegistry2()?.id
                ?: throw IllegalArgumentException("registry was null")
            
            val screen = SwitchRegistryScreen(
                registryId,
                location = AnalyticsEvents.EventLocation.REGISTRY)
            val bottomSheetOverlay = SwitchRegistryBottomSheetOverlay(screen)

            // Suspends until the collectors have received the overlay, because the flow has no
            // buffer.
            mutableEffectFlow.emit(RegistryHeaderScreen.Overlay.ShowSwitchRegistryOverlay(bottomSheetOverlay))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            Timber.d(error)
        }
    }

    /**
     * Launched in the composition's scope, so leaving composition cancels both the lookup and the
     * tracking.
     */
    private fun openSwitchRegistryOverlay(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            showSwitchRegistry()
            // Tracking runs after showSwitchRegistry returns, whether or not an overlay was
            // emitted, because that function rethrows only cancellation.
            eventBus.trackRegistryAction(AnalyticsEvents.EventLocation.REGISTRY)
        }
    }

    private fun handleEvent(
        event: RegistryHeaderScreen.Event,
        switchRegistryHandler: SwitchRegistryResultHandler,
        coroutineScope: CoroutineScope,
    ) {
        when (event) {
            // The registry's details, its share screen (on the link tab) and the guest view of its
            // gift giver page, as the registry menu opens them; no guest page, no guest view.
            RegistryHeaderScreen.Event.GoToDetails -> navigator.goTo(RegistryDetailsScreen())
            // The 0 passed here is the tab index the comment above calls the link tab.
            RegistryHeaderScreen.Event.ShareRegistry -> navigator.goTo(ShareRegistryScreen(0, AnalyticsEvents.EventLocation.REGISTRY))
            // Does nothing when the registry or its gift giver URL is null.
            RegistryHeaderScreen.Event.OpenGuestView ->
                registryStore.getRegistry2()?.giftGiverUrl?.let { navigator.goTo(RegistryGuestBrowserScreen(it)) }
            RegistryHeaderScreen.Event.OpenSwitchRegistryOverlay -> openSwitchRegistryOverlay(coroutineScope)
            // Launched so the event sink returns at once instead of waiting for the flow.
            RegistryHeaderScreen.Event.OpenAddPhotoOverlay -> coroutineScope.launch { addPhotoFlow() }
            is RegistryHeaderScreen.Event.SwitchRegistryResultReceived ->
                switchRegistryHandler.handleEvent(event.result)
            is RegistryHeaderScreen.Event.AddPhotoResultReceived -> coroutineScope.launch {
                // Reported as isLoading while handleAction suspends, and cleared once it returns.
                addPhotoInProgress.value = true

                addPhotoUseCase.handleAction(
                    action = event.result,
                    location = AnalyticsEvents.EventLocation.REGISTRY
                )

                addPhotoInProgress.value = false
            }
        }
    }
}
