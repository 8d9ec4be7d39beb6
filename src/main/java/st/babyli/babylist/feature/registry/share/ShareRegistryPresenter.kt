/*
 * Builds the share-registry screen state for Circuit by combining a MutableState it owns with the
 * active registry, a preference counter and a child insert-cards presenter. Each present call
 * rebuilds every tab from live data, decides whether the make-public banner shows, and attaches an
 * event handler and a permission launcher. Helper objects and actions get the presenter itself and
 * use its public fields, so state, preferences, repositories and the snackbar manager are shared
 * with them. The QR code tab is assumed to sit at index 1, both for the selection check and for
 * building its image URL.
 */
package st.babyli.babylist.feature.registry.share

import android.content.Context
import android.content.SharedPreferences

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter

import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import kotlinx.datetime.toKotlinLocalDate

import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsPresenter
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsScreen
import st.babyli.babylist.model.PrivacySettingType
import st.babyli.babylist.model.getValueOrNull
import unnamed.ShareLauncher as ShareManager
import st.babyli.babylist.utility.getIntAsState

import unnamed.BitmapSaver
import unnamed.ColorHexFormatter
import unnamed.ContextProvider
import unnamed.DeeplinkNavigator
import unnamed.DropdownState
import unnamed.ErrorReporter
import st.babyli.babylist.utility.EventTracker
import com.slack.circuitx.effects.ImpressionEffect
import unnamed.MakePublicBannerImpression
import unnamed.PermissionChecker as PermissionManager
import unnamed.PrivacySettingsRepository
import unnamed.QrCodeOptionSelected
import unnamed.ActiveRegistryRepository
import unnamed.ResourceResolver
import unnamed.ShareRegistryEventHandler
import unnamed.ShareStateInit
import unnamed.ShareStateRestore
import unnamed.ShareStateSave
import unnamed.SimpleState as SnackbarManager
import unnamed.BLSnackbarVisuals
import unnamed.SnackbarIcon
import unnamed.StyledTextBuilder
import unnamed.UserV3Repository
import st.babyli.babylist.R

class ShareRegistryPresenter(
    val navigator: Navigator,
    val screen: ShareRegistryScreen,
    val context: Context,
    val deeplinkNavigator: DeeplinkNavigator,
    val registryRepository: ActiveRegistryRepository,
    val userRepository: UserV3Repository,
    val contextProvider: ContextProvider,
    val bitmapSaver: BitmapSaver,
    val snackbarManager: SnackbarManager,
    val stringResolver: ResourceResolver,
    val eventTracker: EventTracker,
    permissionManager: PermissionManager,
    val shareManager: ShareManager,
    insertCardsFactory: InsertCardsPresenter.Factory,
    val preferences: SharedPreferences,
    val privacySettingsRepository: PrivacySettingsRepository,
    val errorReporter: ErrorReporter,
) : Presenter<ShareRegistryScreen.State> {

    /**
     * Created once per presenter; its present output is embedded into the InsertCards tab on every
     * composition.
     */
    val insertCardsPresenter = insertCardsFactory.create(
        navigator,
        InsertCardsScreen(false)
    )

    /**
     * Single mutable source of truth, changed through update and by actions such as
     * SetPublicPrivacyAction; it starts from the screen's initial tab and the static tab list.
     */
    val state = mutableStateOf(
        ShareRegistryScreen.State(
            selectedTab = screen.initialTab,
            tabs = ShareRegistryScreen.tabs,
        )
    )

    @Composable
    override fun present(): ShareRegistryScreen.State {
        val scope = rememberCoroutineScope()
        // Keyed on state.value, so a new value drops the remembered one and runs init again; the
        // save, restore and init helpers all get this same MutableState.
        val uiState = rememberSaveable(
            state.value,
            saver = Saver(
                save = remember(state) { ShareStateSave(state) },
                restore = remember(state) { ShareStateRestore(state) },
            ),
            init = remember(state) { ShareStateInit(state) },
        )
        // When getValueOrNull yields null, the Link tab below falls back to empty strings and the
        // title to the second string.
        val registryResult = registryRepository.state.collectAsState().value.getValueOrNull()
        val permissionLauncher = rememberRequestPermissionLauncher(scope)
        val insertCardsState = insertCardsPresenter.present()
        // Missing preference reads as 0; SetPublicPrivacyAction writes 6, which pushes the count
        // past the banner's limit of 5.
        val bannerSeenCount = preferences.getIntAsState("make_registry_public_banner_seen_count", 0)
        val seenCount = bannerSeenCount.value

        val registry = registryRepository.getRegistry2()
        val dueDate = registry?.dueDate?.date?.toKotlinLocalDate()
        // Due within the next 150 days.
        val isDueSoon = if (dueDate != null) {
            val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
            val limit = today.plus(150, DateTimeUnit.DAY)
            // Inclusive at both ends: a due date today or exactly 150 days ahead counts, while one
            // day past the limit or any past date does not.
            dueDate >= today && dueDate <= limit
        } else {
            false
        }
        // Example: a private registry due in 30 days with a seen count of 5 shows the banner; a
        // count of 6, a public registry, no due date or a null registry hides it.
        val showMakePublicBanner =
            registry?.privacy == PrivacySettingType.PRIVATE && isDueSoon && seenCount <= 5

        ImpressionEffect(
            impression = remember(showMakePublicBanner, this, bannerSeenCount) {
                MakePublicBannerImpression(showMakePublicBanner, this, bannerSeenCount)
            },
        )

        val current = uiState.value
        // A null registry result counts as not a baby registry and picks the second title.
        val titleRes = if (registryResult?.isBabyRegistry() == true) R.string.share_registry_presenter_084a else R.string.share_registry_presenter_084b
        val tabs = uiState.value.tabs.map { tab ->
            when (tab) {
                is ShareRegistryScreen.ShareTab.Link -> tab.copy(
                    previewImageUrl = registryResult?.theme?.previewImage?.url ?: "",
                    title = registryResult?.title ?: "",
                    url = registryResult?.giftGiverUrl?.removePrefix("https://") ?: "",
                    showMakePublicBanner = showMakePublicBanner,
                )
                is ShareRegistryScreen.ShareTab.QrCode -> tab.copy(
                    url = currentQrUrl() ?: "",
                    dropdown = tab.dropdown.copy(
                        items = qrCodeOptions,
                        onItemSelected = QrCodeOptionSelected(this, scope, permissionLauncher),
                    ),
                    showMakePublicBanner = showMakePublicBanner,
                )
                is ShareRegistryScreen.ShareTab.InsertCards -> ShareRegistryScreen.ShareTab.InsertCards(
                    insertCardsState ?: InsertCardsScreen.State.Empty,
                    tab.cards,
                )
            }
        }
        // Kept across compositions until the scope, presenter or launcher changes.
        val eventSink = remember(scope, this, permissionLauncher) {
            ShareRegistryEventHandler(this, scope, permissionLauncher)
        }

        // Other fields, such as selectedTab and isLoading, come through unchanged from uiState.
        return current.copy(
            title = titleRes,
            tabs = tabs,
            eventSink = eventSink,
        )
    }

    @Composable
    private fun rememberRequestPermissionLauncher(
        scope: CoroutineScope
    ): ManagedActivityResultLauncher<String, Boolean> {
        // Permission results go to SaveQrCodePermissionResult with the same scope and presenter.
        val onResult = remember(scope, this) { SaveQrCodePermissionResult(scope, this) }
        return rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onResult)
    }

    /**
     * Writes the current QR image to the gallery on the saver's own dispatcher, then shows a
     * success or error snackbar depending on the returned boolean.
     */
    suspend fun saveQrCode() {
        val url = currentQrUrl()
        val saved = withContext(bitmapSaver.dispatcher) { bitmapSaver.saveToGallery(url) }
        val message = if (saved) {
            BLSnackbarVisuals(StyledTextBuilder.buildStyledText(stringResolver.getString(R.string.share_registry_presenter_081a), null, null), SnackbarIcon.Success)
        } else {
            BLSnackbarVisuals(StyledTextBuilder.buildStyledText(stringResolver.getString(R.string.share_registry_presenter), null, null), SnackbarIcon.Error)
        }
        snackbarManager.snackbarHostState.showSnackbar(message)
    }

    /**
     * Uses the same index 1 that currentQrUrl and LoadQrCodeAction read the QrCode tab from.
     */
    fun isQrCodeTabSelected(): Boolean {
        return state.value.selectedTab == 1
    }

    fun currentQrUrl(): String? {
        val item = state.value.tabs[1] as? ShareRegistryScreen.ShareTab.QrCode
        // A missing QrCode tab at index 1 leaves colorHex null instead of throwing.
        val colorHex = item?.color?.let { ColorHexFormatter.toHexString(it.value.toLong()) }
        // Returns null whenever the active registry or its urlSlug is null.
        return registryRepository.getRegistry2()?.urlSlug?.let { slug ->
            "https://www.registry-app.example/registry/$slug/qr_code.png?color=$colorHex"
        }
    }

    /**
     * Replaces the state with a transformed copy, e.g. update { copy(isLoading = true) }.
     */
    fun update(transform: ShareRegistryScreen.State.() -> ShareRegistryScreen.State) {
        state.value = state.value.transform()
    }

    /**
     * Creates a presenter for one navigator and screen pair; PresenterFactory calls it for each
     * ShareRegistryScreen.
     */
    interface Factory {
        fun create(navigator: Navigator, screen: ShareRegistryScreen): ShareRegistryPresenter
    }

    companion object {
        /**
         * One immutable list shared by every composition, so the QR dropdown keeps the same items
         * instance.
         */
        val qrCodeOptions = persistentListOf(
            DropdownState.Item(R.string.share_registry_presenter_0819, null),
            DropdownState.Item(R.string.share_registry_presenter_content_description, null)
        )
    }
}
