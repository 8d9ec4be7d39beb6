/*
 * Builds the registry details header's UI state from the active registry in the repository, and
 * turns user events into navigation, overlay effects or photo-save handling. Each call to
 * present() reads the current registry, derives display strings such as the avatar initials and
 * the privacy description, and returns a State. That State carries one shared effect flow and an
 * event sink tied to the composition's coroutine scope. An add-photo request travels to the UI as
 * an effect through a channel. A photo result sets a loading flag while the suspending save call
 * runs.
 */
package st.babyli.babylist.feature.registry.details.header

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.addphoto.AddPhotoOverlay
import st.babyli.babylist.feature.addphoto.AddPhotoScreen
import st.babyli.babylist.feature.registry.details.coverimage.RegistryCoverImageScreen
import st.babyli.babylist.feature.registry.details.header.RegistryDetailsHeaderScreen.Effect
import st.babyli.babylist.feature.registry.details.header.RegistryDetailsHeaderScreen.Event
import st.babyli.babylist.feature.registry.details.header.RegistryDetailsHeaderScreen.State
import st.babyli.babylist.model.PrivacySettingType
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyScreen
import st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitleScreen
import unnamed.AddPhotoActionHandler
import unnamed.AnalyticsEvents
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import unnamed.StringResolver
import unnamed.isNotNullOrBlank
import unnamed.orFalse

class RegistryDetailsHeaderPresenter
@AssistedInject
constructor(
    @Assisted private val navigator: Navigator,
    private val registryRepository: ActiveRegistryRepository,
    private val addPhotoNavigator: AddPhotoOverlay.Factory,
    private val addPhotoUseCase: AddPhotoActionHandler,
    private val resources: StringResolver,
) : Presenter<State> {

    // A default Channel is rendezvous, so send suspends until the UI collects, and receiveAsFlow
    // hands each effect to only one collector.
    private val effectChannel = Channel<Effect>()
    private val effectFlow = effectChannel.receiveAsFlow()

    // Snapshot state read inside present(), so the save coroutine changing it recomposes the UI
    // with the new isLoading value.
    private val loadingState = mutableStateOf(false)

    @Composable
    override fun present(): State {
        // This scope belongs to the composition, so coroutines launched from events are cancelled
        // once the header leaves it.
        val coroutineScope = rememberCoroutineScope()
        // Null while the repository holds no value; every State field then falls back to an empty
        // string or false.
        val registry = registryRepository.state.collectAsState().value.getValueOrNull()

        // Falls back to the initials of the first and last name when no text is set on the theme.
        val avatarText =
            remember(registry?.theme?.avatarEmptyStateText, registry?.firstName, registry?.lastName) {
                // ifEmpty turns an empty theme text into null so it also falls back; for example,
                // first name "ada" and last name "lovelace" give "A" + "L" = "AL", and a missing
                // registry gives "".
                registry?.theme?.avatarEmptyStateText?.ifEmpty { null }
                    ?: (registry?.firstName?.firstOrNull()?.titlecase().orEmpty() +
                            registry?.lastName?.firstOrNull()?.titlecase().orEmpty())
            }

        return State(
            bannerImageUrl = registry?.theme?.headerImageUrl.orEmpty(),
            avatarImageUrl = registry?.photoUrl.orEmpty(),
            avatarEmptyStateText = avatarText,
            title = registry?.title.orEmpty(),
            isPrivate = registry?.privacy == PrivacySettingType.PRIVATE,
            isLoading = loadingState.value,
            isWishlist = registry?.isWishlist().orFalse(),
            privacySettingsDescription = buildPrivacySettingsDescription(registry),
            effectFlow = effectFlow,
            eventSink = { event -> handleEvent(event, coroutineScope) },
        )
    }

    // Navigation events push screens right away, while the overlay and photo-result events run in
    // coroutines because they suspend.
    private fun handleEvent(event: Event, coroutineScope: CoroutineScope) {
        when (event) {
            Event.EditTitle -> navigator.goTo(EditRegistryTitleScreen)
            Event.EditPrivacyClicked -> navigator.goTo(VisibilityPrivacyScreen(AnalyticsEvents.EventLocation.REGISTRY_DETAILS_SCREEN))
            Event.OpenAddPhotoOverlay -> coroutineScope.launch { showAddPhotoOverlay() }
            is Event.AddPhotoResultReceived ->
                coroutineScope.launch {
                    // isLoading is true only while handleAction is suspended, and it returns to
                    // false once the call returns.
                    loadingState.value = true
                    addPhotoUseCase.handleAction(
                        event.result,
                        AnalyticsEvents.EventLocation.REGISTRY_DETAILS_SCREEN,
                    )
                    loadingState.value = false
                }
            Event.EditCoverImage -> navigator.goTo(RegistryCoverImageScreen())
        }
    }

    // Chooses the noun for a wishlist or a registry and passes it into the template chosen by the
    // privacy type and whether a visitor password is set.
    private fun buildPrivacySettingsDescription(registry: Registry?): String {
        val isWishlist = registry?.isWishlist().orFalse()
        val usage_name =
            if (isWishlist) resources.getString(R.string.wishlist_noun)
            else resources.getString(R.string.registry_noun)
        val hasPassword =
            registry?.visitorPassword.isNotNullOrBlank()

        // A missing registry or missing privacy value is treated as BABYLIST.
        return when (registry?.privacy ?: PrivacySettingType.BABYLIST) {
            PrivacySettingType.BABYLIST -> {
                if (hasPassword)
                    resources.getString(R.string.privacy_list_description_non_wishlist, usage_name)
                else resources.getString(R.string.privacy_list_description, usage_name)
            }
            PrivacySettingType.GOOGLE -> {
                if (hasPassword)
                    resources.getString(R.string.privacy_google_description_password, usage_name)
                else resources.getString(R.string.privacy_google_description, usage_name)
            }

            // This is the only branch that passes no noun to its string.
            PrivacySettingType.PRIVATE ->
                resources.getString(R.string.privacy_private_description)
        }
    }

    // Suspends on send until the UI's effect collector takes the overlay.
    private suspend fun showAddPhotoOverlay() {
        val overlay = addPhotoNavigator.create(AddPhotoScreen())
        effectChannel.send(Effect.ShowAddPhotoOverlay(overlay))
    }

    // The navigator is supplied on each create call, and Dagger injects the other constructor
    // dependencies.
    @AssistedFactory
    interface RegistryDetailsHeaderPresenterFactory {

        fun create(navigator: Navigator): RegistryDetailsHeaderPresenter
    }
}
