package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.core.content.edit
import kotlinx.collections.immutable.toImmutableList
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesScreen
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.home.HomeItem
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter

/**
 * The external registries section of home, the registry and its search: the registries kept at
 * other stores (from the home items) and the banner that offers to transfer them.
 */
class ExternalRegistriesPresenter(
    private val navigator: Navigator,
    private val origin: EventLocation,
    private val repository: HomeItemsLoader,
    private val preferences: SharedPreferences,
    private val activityNavigator: DeeplinkNavigator,
) : Presenter<ImportState> {
    interface Factory {
        fun create(
            origin: EventLocation,
            navigator: Navigator,
        ): ExternalRegistriesPresenter
    }

    /**
     * Any origin other than REGISTRY shares the home key, so a dismissal on the registry screen is
     * stored apart from the home one.
     */
    private val dismissedKey =
        if (origin == EventLocation.REGISTRY) "choose_adventure_dismissed_transfer_registry" else "choose_adventure_dismissed_transfer_home"

    @Composable
    override fun present(): ImportState {
        // Null until the items state holds a value; registries then stays null and the banner is
        // hidden.
        val homeItems: List<HomeItem>? =
            repository.itemsState.collectAsState().value.getValueOrNull()

        val registries: HomeItem.HomeFeedItem.ChooseYourAdventureItem.ExternalRegistries? = remember(homeItems) {
            // Only the first ExternalRegistries item is used; any later ones are ignored.
            homeItems?.filterIsInstance<HomeItem.HomeFeedItem.ChooseYourAdventureItem.ExternalRegistries>()?.firstOrNull()
        }

        // True once the banner was dismissed for this origin.
        val importBannerState: State<Boolean> = rememberBooleanPreference(preferences, dismissedKey)

        return ImportState(
            externalRegistries = (registries?.externalRegistries ?: emptyList()).toImmutableList(),
            // The banner shows while any registry can be transferred and it was not dismissed.
            showImportBanner = (registries?.externalRegistries ?: emptyList()).any { it.isTransferable }
                    && !importBannerState.value,
            eventSink = remember(this) {
                { event ->
                    when (event) {
                        RegistryEvent.AddClicked ->
                            activityNavigator.launchDestination(AddItemsNavKey(origin, null), null)
                        RegistryEvent.TransferClicked -> navigator.goTo(BulkTransferRegistriesScreen(null))
                        is RegistryEvent.EditClicked -> navigator.goTo(RegItemDetailsScreen.Edit(event.regItemId, origin))
                        // The registry's own page at its store, in the app's browser.
                        is RegistryEvent.ExternalRegistryClicked -> activityNavigator.launchDestination(
                            BrowserDestination.Standard(EventPayload.WebPage(event.url, event.storeName)), null)
                        // Stores the dismissal under this origin's key, so it outlives the presenter.
                        RegistryEvent.DismissTransferBanner -> preferences.edit { putBoolean(dismissedKey, true) }
                    }
                }
            },
        )
    }
}
