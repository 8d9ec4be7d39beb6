/*
 * Builds the UI state for the similar-items details screen as a Circuit presenter. The screen's
 * own arguments supply the fixed fields. Remembered Compose states hold the loading flag, item
 * list, selection, save-error flag and dialog flag. A LaunchedEffect runs SimilarItemsLoader with
 * the loading and list states. The event sink is a SimilarItemsStateLambda that receives this
 * presenter, the shared PresenterState, the selection state and a coroutine scope tied to the
 * composition. Because present reads `.value` from the same MutableState objects it hands out, any
 * write to them causes a recomposition that returns a fresh State.
 */
package st.babyli.babylist.feature.registry.similaritems

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsScreen.State
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.utility.EventTracker
import unnamed.ErrorReporter
import unnamed.DeeplinkNavigator
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ProductRepository
import unnamed.RegItemListViewModel
import unnamed.ActiveRegistryRepository
import unnamed.SimilarItemsStateLambda
import unnamed.toAnnotatedText

class RegItemSimilarItemsDetailsPresenter @AssistedInject constructor(
    @Assisted val screen: RegItemSimilarItemsDetailsScreen,
    @Assisted val eventLog: Navigator,
    val stateSource: ProductRepository,
    val replacementRepository: RegItemListViewModel,
    val registryStore: ActiveRegistryRepository,
    val logger: DeeplinkNavigator,
    val errorReporter: ErrorReporter,
    val tracker: EventTracker,
) : Presenter<State> {
    /**
     * Dagger matches assisted parameters by type, so the screen and navigator can appear in a
     * different order here than in the constructor. The non-assisted dependencies are injected.
     */
    @AssistedFactory
    fun interface Factory {
        fun create(
            eventLog: Navigator,
            screen: RegItemSimilarItemsDetailsScreen,
        ): RegItemSimilarItemsDetailsPresenter
    }

    @Composable
    override fun present(): State {
        // Starts as true, so the first frame shows loading before the loader has run.
        val isLoading = remember { mutableStateOf(true) }
        val similarItems = remember { mutableStateOf(emptyList<CatalogItem>()) }
        // A null value means no similar item is selected yet.
        val selectedItemId = remember { mutableStateOf<Int?>(null) }
        val showSaveError = remember { mutableStateOf(false) }
        val showDialog = remember { mutableStateOf(false) }

        val coroutineScope = rememberCoroutineScope()
        // Remembered once, so it keeps wrapping the same MutableState instances across
        // recompositions. `similarItems` is left out and only reaches the loader.
        val state = remember {
            PresenterState(
                isLoading = isLoading,
                selectedItemId = selectedItemId,
                showSaveError = showSaveError,
                showDialog = showDialog,
            )
        }

        // Keyed on the product id, so the effect runs once while in composition. It is cancelled
        // and restarted only if a screen with a different productId is presented.
        LaunchedEffect(screen.productId) {
            SimilarItemsLoader(
                isLoading = isLoading,
                presenter = this@RegItemSimilarItemsDetailsPresenter,
                similarItems = similarItems,
            )()
        }

        return State(
            title = screen.title,
            imageUrl = screen.imageUrl,
            outOfStockText = screen.stockStatus?.toAnnotatedText(),
            isDiscontinued = screen.isDiscontinued,
            isLoading = state.isLoading.value,
            similarItems = similarItems.value,
            selectedItemId = state.selectedItemId.value,
            showSaveError = state.showSaveError.value,
            showDialog = state.showDialog.value,
            purchasedQuantity = screen.purchasedQuantity,
            eventSink = remember(this, coroutineScope) {
                SimilarItemsStateLambda(
                    this@RegItemSimilarItemsDetailsPresenter,
                    state,
                    selectedItemId,
                    coroutineScope,
                )
            },
        )
    }

    /**
     * Groups the mutable holders that the event sink and replaceItem read and write. The internal
     * constructor keeps creation inside this module.
     */
    class PresenterState internal constructor(
        val isLoading: MutableState<Boolean>,
        val selectedItemId: MutableState<Int?>,
        val showSaveError: MutableState<Boolean>,
        val showDialog: MutableState<Boolean>,
    )
}
