package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.utility.EventTracker
import com.slack.circuit.runtime.presenter.Presenter

class ExternalRegistriesPresenter @AssistedInject constructor(
    @Assisted("owner") private val owner: Owner,
    @Assisted("origin") private val origin: EventLocation,
    private val repository: HomeItemsLoader,
    @TransferBanner
    private val preferences: SharedPreferences,
    private val loader: LoadStateFlow2,
    private val transferRepository: SimpleState.Factory,
    private val tracker: StringResolver,
    private val scopeProvider: DeeplinkNavigator,
    internal val viewModelProvider: ResultChannel.Factory<RegistryChange>,
    private val transferFactory: TransferFactory,
    private val helper: EventTracker,
    transferStateFactory: TransferState.Factory,
) : Presenter<ExternalRegistryList.ImportState> {
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("origin") origin: EventLocation,
            @Assisted("owner") owner: Owner
        ): ExternalRegistriesPresenter
    }

    /**
     * Any origin other than REGISTRY shares the home key, so a dismissal on the registry screen is
     * stored apart from the home one.
     */
    private val dismissedKey =
        if (origin == EventLocation.REGISTRY) "choose_adventure_dismissed_transfer_registry" else "choose_adventure_dismissed_transfer_home"

    private val transferState =
        transferStateFactory.create(origin)

    @Composable
    override fun present(): ExternalRegistryList.ImportState {
        loader.Load()
        // Saves launched here are cancelled once this presenter leaves composition.
        val scope = rememberCoroutineScope()
        // Keyed on scope and this, so Observe gets the same lambda on every recomposition.
        val handler: (RegistryChange) -> Unit = remember(scope, this) {
            { change: RegistryChange ->
                scope.launch { dismissTransfer(change) }
            }
        }

        viewModelProvider.Observe(owner, RegistryChange::class, handler)

        // Null until the items state holds a value; registries then stays null and the banner is
        // hidden.
        val homeItems: List<HomeItem>? =
            repository.itemsState.collectAsState().value.getValueOrNull() as List<HomeItem>?

        val registries: HomeItem.HomeFeedItem.ChooseYourAdventureItem.ExternalRegistries? = remember(homeItems) {
            // Only the first ExternalRegistries item is used; any later ones are ignored.
            homeItems?.filterIsInstance<HomeItem.HomeFeedItem.ChooseYourAdventureItem.ExternalRegistries>()?.firstOrNull()
        }

        // True once the banner was dismissed for this origin.
        val importBannerState: State<Boolean> = preferences.getBooleanAsState(dismissedKey)

        return ExternalRegistryList.ImportState(
            registries = (registries?.externalRegistries ?: emptyList()).toPersistentSet(),
            // The banner shows while any registry can be transferred and it was not dismissed.
            showImportBanner = (registries?.externalRegistries ?: emptyList()).any { it.isTransferable }
                    && !importBannerState.value,
            onAction = remember(scope, this) {
                { action ->
                }
            },
        )
    }

        /**
         * Saves a transfer built from the change with a null second argument; nothing is returned
         * to the caller.
         */
        private suspend fun dismissTransfer(change: RegistryChange) {
            transferRepository.store.save(transferFactory.create(change, null))
        }
}
