package st.babyli.babylist.feature.registry.regitemdetails.header

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.addphoto.AddPhotoOverlay
import st.babyli.babylist.feature.addphoto.AddPhotoScreen
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoScreen
import st.babyli.babylist.model.registry.ExternalRegistry
import st.babyli.babylist.utility.EventTracker
import unnamed.ErrorTracker
import unnamed.FeatureFlags
import unnamed.ImageGalleryOverlay
import unnamed.Messenger
import unnamed.Navigator
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RegistryRepository2
import unnamed.ResultHandler
import unnamed.StockStatusMapper
import unnamed.UpdateTracker
import unnamed.UrlHandler

/**
 * Presenter for the reg item details header. State starts from the screen's values and is then
 * replaced by photo, product-info and registry results.
 */
class RegItemDetailsHeaderPresenter
@AssistedInject
constructor(
    @Assisted private val screen: RegItemDetailsHeaderScreen,
    @Assisted private val navigator: Navigator,
    private val urlHandler: UrlHandler,
    private val overlayHost: OverlayHost,
    private val messenger: Messenger,
    private val analytics: EventTracker,
    private val updateTracker: UpdateTracker,
    private val errorTracker: ErrorTracker,
    private val featureFlags: FeatureFlags,
    private val productInfoResultEventBus: ResultHandler<EditProductInfoScreen.Result>,
    private val addPhotoOverlayFactory: AddPhotoOverlay.Factory,
    registryRepository: RegistryRepository2,
) : Presenter<RegItemDetailsHeaderScreen.State> {

    @AssistedFactory
    interface Factory {
        fun create(
            navigator: Navigator,
            screen: RegItemDetailsHeaderScreen
        ): RegItemDetailsHeaderPresenter
    }

    // A default Channel is a rendezvous channel, so send suspends until the effect collector
    // receives it. receiveAsFlow hands each effect to only one collector.
    private val productDetailsEventSink = Channel<RegItemDetailsHeaderScreen.Effect>()

    // Emits null when there is no reg item or while registry settings are disabled. Otherwise it
    // emits the registry keyed by the reg item id, re-evaluated whenever either source emits.
    private val externalRegistry: Flow<ExternalRegistry?> =
        screen.regItemId.let { regItemId ->
            if (regItemId == null) {
                flowOf(null)
            } else {
                combine(
                    registryRepository.settings.isEnabled(),
                    registryRepository.store.registries,
                ) { enabled, registries -> if (enabled) registries[regItemId] else null }
            }
        }

    // Kept in Compose state so that assignments from overlays and result listeners recompose
    // present().
    private var state by
        mutableStateOf(
            RegItemDetailsHeaderScreen.State(
                btnPrimaryDisabled = screen.regItemId == null,
                title = screen.title,
                // An empty or missing price is shown as a placeholder
                price = screen.price?.takeIf { it.isNotEmpty() } ?: "\$--",
                imageUrl = screen.imageUrl,
                photoId = screen.photoId,
                brand = screen.brand,
                thumbnailImage = screen.thumbnailImage,
                productStatus =
                    screen.stockStatus?.let { statusView -> StockStatusMapper.map(status = statusView) },
                productLink = screen.productLink,
                merchantDomain = screen.merchantDomain,
                cobrandedImage = screen.cobrandedImage,
                regItemType = screen.regItemType,
                brandedImage = screen.brandedImage,
                effectFlow = productDetailsEventSink.receiveAsFlow(),
            )
        )

    // Without a reg item the product photos open in a gallery; otherwise the add-photo flow is shown.
    private suspend fun onImageClicked(showGallery: Boolean) {
        if (!showGallery) {
            when (val result = overlayHost.show(addPhotoOverlayFactory.create(AddPhotoScreen()))) {
                // A null overlay result is ignored, the same as Cancelled.
                null -> Unit
                is AddPhotoScreen.Result.PhotoAdded ->
                    state = state.copy(imageUrl = result.imageUrl, photoId = result.photoId)
                is AddPhotoScreen.Result.Failed -> messenger.show(result.message)
                // Removal sets empty strings rather than null, so showPhotoAttributes (isNotBlank)
                // becomes false.
                AddPhotoScreen.Result.PhotoRemoved -> state = state.copy(imageUrl = "", photoId = "")
                AddPhotoScreen.Result.Cancelled -> Unit
            }
            return
        }

        // The gallery opens only with at least two photos. With no photos or a single photo it
        // returns without showing anything.
        val photos = screen.photos.orEmpty().takeIf { it.size > 1 } ?: return
        when (val result = overlayHost.show(ImageGalleryOverlay(photos))) {
            null,
            ImageGalleryOverlay.Result.Dismissed -> Unit
            is ImageGalleryOverlay.Result.Selected -> state = state.copy(imageUrl = result.imageUrl)
        }
    }

    @Composable
    override fun present(): RegItemDetailsHeaderScreen.State {
        overlayHost.Bind()
        // An edited price replaces the current one as given. The empty-price placeholder applies
        // only to the initial state.
        productInfoResultEventBus.ListenForResults(navigator, EditProductInfoScreen.Result::class) { result ->
            state = state.copy(title = result.title, price = result.price)
        }

        val isPreview = screen.regItemId == null
        // isPreview is fixed for this presenter, so the primary button stays disabled for the
        // whole screen when there is no reg item id.
        val headerChanged = remember { derivedStateOf { isPreview } }
        // Starts as null, so photo attributes are absent and registry clicks do nothing until the
        // first registry emission.
        val currentRegistry = externalRegistry.collectAsState(null)

        val scope = rememberCoroutineScope()
        val currentState = state
        val badgeText = getBadgeText()

        return currentState.copy(
            badgeText = badgeText,
            photoAttributes =
                currentRegistry.value?.let {
                    RegItemDetailsScreen.ExternalRegistryInfo.from(it)
                },
            showPhotoAttributes = this.state.imageUrl.isNotBlank(),
            btnPrimaryDisabled = headerChanged.value,
            changePhoto = { event ->
                when (event) {
                    // Passes true when there is no reg item, which selects the gallery path.
                    RegItemDetailsHeaderScreen.Event.ImageClicked ->
                        scope.launch { onImageClicked(screen.regItemId == null) }
                    RegItemDetailsHeaderScreen.Event.ExternalRegistryClicked ->
                        if (currentRegistry.value != null) {
                            scope.launch {
                                productDetailsEventSink.send(RegItemDetailsHeaderScreen.Effect.ScrollToEnd)
                            }
                        }
                }
            },
        )
    }

    @Composable
    private fun getBadgeText(): String? {
        // combine emits only after both trackers have emitted, so the badge is null until then. An
        // update wins over an error reported at the same time.
        return combine(updateTracker.updates, errorTracker.errors) { itemUpdatedAtLeastOnce, error ->
                when {
                    itemUpdatedAtLeastOnce -> "Updated"
                    error != null -> "Update Failed"
                    else -> "Not Updated"
                }
            }
            .collectAsState(null).value
    }
}
