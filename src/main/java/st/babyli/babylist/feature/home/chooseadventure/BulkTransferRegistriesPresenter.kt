/*
 * Builds the bulk-transfer screen state from the loaded home items: it finds the first
 * external-registries adventure item, preselects registries, and exposes them with loading and
 * error flags. The selection, loading and error values live in fields on the presenter, so helpers
 * such as BulkTransferSubmitLambda can read and write them outside composition. Each time the
 * adventure item changes, the effect rebuilds the list and replaces any earlier selections.
 */
package st.babyli.babylist.feature.home.chooseadventure

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.model.registry.ExternalRegistry
import st.babyli.babylist.utility.EventTracker
import unnamed.ErrorReporter
import unnamed.BulkTransferExternalRegistries
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import unnamed.EventSinkLambda
import unnamed.HomeItemsLoader
import com.slack.circuitx.effects.ImpressionEffect
import com.slack.circuit.runtime.Navigator
import unnamed.PresenterImpressionLambda
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.StringResolver
import kotlinx.collections.immutable.toImmutableList
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesScreen.UiTransferRegistry

class BulkTransferRegistriesPresenter
@AssistedInject
constructor(
    @Assisted val screen: BulkTransferRegistriesScreen,
    @Assisted val navigator: Navigator,
    val registryRepository: HomeItemsLoader,
    val transferUseCase: BulkTransferExternalRegistries,
    val scope: StringResolver,
    val errorReporter: ErrorReporter,
    val preferences: EventTracker,
) :
    Presenter<BulkTransferRegistriesScreen.State> {
    // Holds the registry rows and their selection flags, which BulkTransferSubmitLambda reads to
    // decide what to send.
    val registries = mutableStateOf<ImmutableList<UiTransferRegistry>>(persistentListOf())
    // BulkTransferSubmitLambda clears this once the transfer finishes, whether it succeeds or
    // fails.
    val isLoadingState = mutableStateOf(false)
    val errorMessageState = mutableStateOf<String?>(null)

    @AssistedFactory
    interface Factory {
        fun create(
            navigator: Navigator,
            screen: BulkTransferRegistriesScreen,
        ): BulkTransferRegistriesPresenter
    }

    @SuppressLint("ComposableNaming")
    @Composable
    override fun present(): BulkTransferRegistriesScreen.State {
        ImpressionEffect(impression = remember(this) { PresenterImpressionLambda(this, 1) })
        // Yields null while the home items have no value, which leaves the adventure item null as
        // well.
        val homeItems = registryRepository.itemsState.collectAsState().value.getValueOrNull()
        // Recomputed only when the home items change, so the LaunchedEffect below restarts only
        // for a different item.
        val chooseYourAdventureItem = remember(homeItems) {
            homeItems?.filterIsInstance<HomeItem.HomeFeedItem.ChooseYourAdventureItem.ExternalRegistries>()
                ?.firstOrNull()
        }

        LaunchedEffect(chooseYourAdventureItem) {
            val externalRegistries = chooseYourAdventureItem?.externalRegistries.orEmpty()
            // Preselect the requested registry, or else up to five transferable ones
            val initiallySelected = screen.selectedRegItemId?.let {
                externalRegistries.filter { it.regItemId == screen.selectedRegItemId }
            } ?: externalRegistries
                .filter(ExternalRegistry::isTransferable)
                .take(5)
            val initiallySelectedIds = initiallySelected.map(ExternalRegistry::id).toSet()
            // With 7 transferable registries and no requested id, the first 5 start selected and
            // the other 2 do not.
            registries.value =
                chooseYourAdventureItem?.externalRegistries?.map { externalRegistry ->
                    UiTransferRegistry(
                        externalRegistry = externalRegistry,
                        isSelected = externalRegistry.id in initiallySelectedIds,
                    )
                }
                    .orEmpty().toImmutableList()
        }

        // This local coroutine scope, tied to the composition, shadows the constructor property of
        // the same name for the rest of the function.
        val scope = rememberCoroutineScope()
        val isLoading by isLoadingState
        // The message shows only for more than 5 transferable registries: 6 shows it, and exactly
        // 5 does not.
        val showBulkTransferLimitMessage = registries.value.count {
            it.externalRegistry.isTransferable
        } > 5

        val errorMessage by errorMessageState

        return BulkTransferRegistriesScreen.State(
            isLoading = isLoading,
            transferRegistries = registries.value,
            showBulkTransferLimitMessage = showBulkTransferLimitMessage,
            errorMessage = errorMessage,
            eventSink = remember(this, scope) {
                EventSinkLambda(1, this, scope)
            },
        )
    }
}
