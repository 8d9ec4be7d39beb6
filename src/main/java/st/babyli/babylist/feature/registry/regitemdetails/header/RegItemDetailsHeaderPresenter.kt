/*
 * Holds the header state of a reg item details screen and turns header events into state changes,
 * navigation and scroll requests. The state starts from the screen's values, and later edits
 * replace its fields through copy. present() registers the handler for product-info results,
 * derives the badge text from the registry and cart states, and returns a copy carrying the badge,
 * the unsaved-changes flag and an event sink bound to the composition's coroutine scope. Scroll
 * requests go through a channel whose flow sits in the state, for the view to collect.
 */
package st.babyli.babylist.feature.registry.regitemdetails.header

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.addphoto.AddPhotoOverlay
import st.babyli.babylist.feature.addphoto.AddPhotoScreen
import st.babyli.babylist.feature.browser.standard.StandardBrowserScreen
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesScreen
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoScreen
import st.babyli.babylist.model.registry.RegItemType
import unnamed.BadgeTextLambda
import unnamed.CartManager
import unnamed.DialogHost
import unnamed.HeaderChangedCheck
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import unnamed.ResultChannel
import unnamed.StringResolver
import unnamed.toAnnotatedText

/**
 * Presenter for the reg item details header. State starts from the screen's values and is then
 * replaced by photo, title and product-info results; the badge follows the registry and the cart.
 */
class RegItemDetailsHeaderPresenter
/**
 * The screen and navigator come from Factory.create; the other parameters are injected.
 */
@AssistedInject
constructor(
    @Assisted val screen: RegItemDetailsHeaderScreen,
    @Assisted private val navigator: Navigator,
    private val registryRepository: ActiveRegistryRepository,
    private val cartManager: CartManager,
    val permissions: StringResolver,
    private val dialogHost: DialogHost,
    private val productInfoResults: ResultChannel<EditProductInfoScreen.Result>,
    private val addPhotoOverlayFactory: AddPhotoOverlay.Factory,
) : Presenter<RegItemDetailsHeaderScreen.State> {

    @AssistedFactory
    interface Factory {
        fun create(
            navigator: Navigator,
            screen: RegItemDetailsHeaderScreen
        ): RegItemDetailsHeaderPresenter
    }

    // Rendezvous channel: a send suspends until the collector of effectFlow takes the event, and
    // receiveAsFlow gives each event to one collector only.
    private val productDetailsEventSink = Channel<RegItemDetailsHeaderScreen.ScrollEvent>()

    // Cash funds, external registries and favors have no product info to edit.
    private val isEditable =
        screen.type != RegItemType.CashFund && screen.type != RegItemType.ExternalRegistry &&
            screen.type != RegItemType.Favor

    // Backed by Compose state, so every assignment below makes present() recompose and return the
    // new values.
    private var state by
        mutableStateOf(
            RegItemDetailsHeaderScreen.State(
                title = screen.title,
                // An empty or missing price is shown as a placeholder
                price = screen.price?.takeIf { it.isNotEmpty() } ?: "\$--",
                imageUrl = screen.imageUrl,
                tempImageUrl = screen.tempImageUrl,
                isPriceEditable = screen.isPriceEditable,
                isTitleEditable = screen.isTitleEditable,
                stockStatusText = screen.stockStatus?.toAnnotatedText(),
                isEditable = isEditable,
                showViewOffersLink = screen.showViewOffersLink,
                isSavingsFund = screen.isSavingsFund,
                savingsFundUrl = screen.savingsFundUrl,
                type = screen.type,
                useInlineHeaderEditing = screen.useInlineHeaderEditing,
                effectFlow = productDetailsEventSink.receiveAsFlow(),
            )
        )

    // Returns the stored state, without the badge, unsaved-changes flag and event sink that
    // present() adds to its own copy.
    fun currentState(): RegItemDetailsHeaderScreen.State = state

    // The add-photo sheet: a saved photo replaces the shown one, removal clears it.
    private suspend fun onImageClicked() {
        // Removal is offered only when a non-blank image url is shown.
        val addPhoto = AddPhotoScreen(shouldShowRemove = !state.imageUrl.isNullOrBlank())
        // Suspends until the overlay yields a result, which is why this runs in a launched
        // coroutine.
        when (val result = dialogHost.dispatchDialogEvent(addPhotoOverlayFactory.create(addPhoto))) {
            is AddPhotoScreen.SaveResult.PhotoSaved ->
                state = state.copy(imageUrl = result.imageUrl, tempImageUrl = result.tempImageUrl)
            // Both urls are cleared so neither a saved nor a temporary image stays in the header.
            AddPhotoScreen.SaveResult.RemovePhoto -> state = state.copy(imageUrl = null, tempImageUrl = null)
            // A dismissed sheet or a failed save leaves the current photo unchanged.
            AddPhotoScreen.SaveResult.Dismiss,
            is AddPhotoScreen.SaveResult.SavePhotoFailed -> Unit
        }
    }

    // The scope is the composition's coroutine scope from present(), so launched work is cancelled
    // when the presenter leaves composition.
    private fun onEvent(event: RegItemDetailsHeaderScreen.Event, scope: kotlinx.coroutines.CoroutineScope) {
        when (event) {
            // Opens the editor seeded with the current values; its result comes back through the
            // answering navigator registered in present().
            RegItemDetailsHeaderScreen.Event.EditDetailsClicked ->
                productInfoResults.goTo(
                    EditProductInfoScreen(
                        title = state.title,
                        price = state.price,
                        imageUrl = state.imageUrl,
                        tempPhotoUrl = state.tempImageUrl,
                        showPrice = isEditable,
                        canEditPrice = state.isPriceEditable,
                        canEditTitle = state.isTitleEditable,
                    )
                )
            // onImageClicked suspends, so it cannot run directly inside this non-suspending
            // handler.
            RegItemDetailsHeaderScreen.Event.ImageClicked -> scope.launch { onImageClicked() }
            is RegItemDetailsHeaderScreen.Event.TitleUpdated ->
                state = state.copy(title = event.title, isTitleValid = event.title.isNotBlank())
            // Without a regItemId the click does nothing.
            RegItemDetailsHeaderScreen.Event.TransferExternalRegistryClicked ->
                screen.regItemId?.let { navigator.goTo(BulkTransferRegistriesScreen(it)) }
            // The offers sit at the end of the details screen.
            RegItemDetailsHeaderScreen.Event.ViewOffersClicked ->
                scope.launch { productDetailsEventSink.send(RegItemDetailsHeaderScreen.ScrollEvent.ScrollToEnd) }
            // A missing fund url makes the click a no-op.
            RegItemDetailsHeaderScreen.Event.ManageFundClicked ->
                screen.savingsFundUrl?.let {
                    // Opens the fund url in the in-app browser with authentication required and no
                    // toolbar actions.
                    navigator.goTo(
                        StandardBrowserScreen(
                            url = it,
                            openAllLinksWithinBrowser = true,
                            title = null,
                            showToolbarActions = false,
                            lockTitle = false,
                            needsAuth = true,
                        )
                    )
                }
        }
    }

    // Runs on every recomposition, so each call returns a fresh copy of the current state.
    @Composable
    override fun present(): RegItemDetailsHeaderScreen.State {
        // Prepares the dialog host so that dispatchDialogEvent in onImageClicked can show the
        // add-photo overlay.
        dialogHost.init()
        // An edited title, price or photo replaces the current one as given. The empty-price
        // placeholder applies only to the initial state.
        productInfoResults.rememberAnsweringNavigator(navigator, EditProductInfoScreen.Result::class) { result ->
            state = state.copy(
                title = result.title,
                price = result.price,
                imageUrl = result.imageUrl,
                tempImageUrl = result.tempPhotoUrl,
            )
        }

        // Tied to this composition; onEvent launches the image dialog and scroll sends in it.
        val scope = rememberCoroutineScope()
        // BadgeTextLambda runs again whenever either state emits; the badge stays null until both
        // flows have emitted once.
        val badgeText by
            combine(registryRepository.state, cartManager.state, BadgeTextLambda(this)).collectAsState(null)

        // The badge, change flag and event sink are attached only to this returned copy and never
        // written back to state.
        return state.copy(
            badgeText = badgeText,
            hasUnsavedChanges = HeaderChangedCheck(this, forceUpdate = false).invoke(),
            eventSink = { event -> onEvent(event, scope) },
        )
    }
}
