/*
 * Drives the copy-to-list category picker by watching the registry store for the registry with the
 * screen's id, which supplies the title, photo and categories. It loads registries once if the
 * store has none. Choosing a category records the selection, raises the saving flag and copies the
 * screen's item into that category in a coroutine. On success it pops back through the stack with
 * a CopiedToListResult until it reaches item details or organize items, then sends analytics. Copy
 * failures go to the error reporter.
 */
package st.babyli.babylist.feature.registry.regitemdetails.copytolist

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsScreen
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen
import st.babyli.babylist.model.AddItemSource
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.ErrorReporter
import timber.log.Timber
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RegItemListViewModel
import unnamed.RegistryListProvider

class CopyToListChooseCategoryPresenter(
    private val navigator: Navigator,
    private val screen: CopyToListChooseCategoryScreen,
    private val repository: RegItemListViewModel,
    private val registryStore: RegistryListProvider,
    private val errorReporter: ErrorReporter,
    private val tracker: EventTracker,
) : Presenter<CopyToListChooseCategoryScreen.ChooseCategoryState> {

    private val regItem: RegItem = screen.regItem

    /**
     * Lets CopyToListPresenterFactory build a presenter from only the screen and navigator, so the
     * other constructor dependencies come from whatever implements this.
     */
    interface PresenterCreator {
        fun create(screen: CopyToListChooseCategoryScreen, navigator: Navigator): CopyToListChooseCategoryPresenter
    }

    @Composable
    override fun present(): CopyToListChooseCategoryScreen.ChooseCategoryState {
        // This list is empty until the store emits, and it stays empty when no loaded registry
        // matches screen.registryId.
        val categories by registryStore.state
            .map { registries -> registries.getValueOrNull()?.firstOrNull { it.id == screen.registryId }?.categories ?: emptyList() }
            .collectAsState(emptyList())
        var selectedCategoryId by remember { mutableStateOf<Int?>(null) }
        // The store's current snapshot is the starting value, so the title and thumbnail can
        // appear on the first frame instead of waiting for the flow's first emission.
        val registryState = registryStore.state
            .map { registries -> registries.getValueOrNull()?.firstOrNull { it.id == screen.registryId } }
            .collectAsState(registryStore.getRegistries()?.firstOrNull { it.id == screen.registryId })
        val registry by registryState

        var isLoading by remember { mutableStateOf(false) }

        // Runs once when the presenter enters composition and fetches registries only when the
        // store has none, with isSaving reported as true while it waits.
        LaunchedEffect(Unit) {
            if (registryStore.getRegistries() == null) {
                isLoading = true
                registryStore.loadRegistries()
                isLoading = false
            }
        }

        BackHandler { navigator.pop() }

        val coroutineScope = rememberCoroutineScope()

        // The lambda reads registry through the delegated state, so a Select copies into the
        // registry as it is at tap time, not as it was when the lambda was remembered.
        val eventSink: (CopyToListChooseCategoryScreen.ChooseCategoryEvent) -> Unit =
            remember(coroutineScope, registryState) {
                { event ->
                    when (event) {
                        is CopyToListChooseCategoryScreen.ChooseCategoryEvent.Select -> {
                            // Set before the copy starts so the radio button shows the choice
                            // while saving.
                            selectedCategoryId = event.categoryId
                            isLoading = true
                            coroutineScope.launch {
                                copyItemToRegistry(event.categoryId, registry)
                                // Cleared once copyItemToRegistry returns, whether the copy
                                // succeeded or reported failure through its Result.
                                isLoading = false
                            }
                        }
                        is CopyToListChooseCategoryScreen.ChooseCategoryEvent.Back -> navigator.pop()
                    }
                }
            }

        return CopyToListChooseCategoryScreen.ChooseCategoryState(
            regId = screen.registryId,
            title = registry?.title ?: "",
            thumbUrl = registry?.photoUrl,
            categories = categories,
            selectedCategoryId = selectedCategoryId,
            isSaving = isLoading,
            eventSink = eventSink
        )
    }

    /**
     * Copies the item into categoryId of screen.registryId with source PRIOR_REG; navigation and
     * tracking happen only when the returned Result is a success.
     */
    private suspend fun copyItemToRegistry(categoryId: Int, registry: Registry?) {
        repository.copyItem(
            itemToCopy = regItem,
            registryId = screen.registryId,
            destGroupId = categoryId,
            source = AddItemSource.PRIOR_REG
        ).onSuccess {
            // Looked up before navigating. It is null if the registry or category is missing,
            // which matters only to the organize-screen analytics branch.
            val category = registry?.categories?.find { it.id == categoryId }
            val result = CopyToListChooseCategoryScreen.CopiedToListResult(
                fromRegistryId = screen.registryId,
                toRegistryTitle = registry?.title ?: "",
            )
            // Pop back to the item details or organize screen, handing the result along
            while (true) {
                // This local screen shadows the property only inside the loop, so screen.location
                // below still reads the presenter's screen. Example: with item details, an
                // intermediate screen and this picker on the stack, the loop pops the picker and
                // then the intermediate screen, passing result each time, and stops at item
                // details.
                val screen = navigator.peek()
                if (screen == null || screen is RegItemDetailsScreen || screen is OrganizeItemsScreen) break
                val persisted = navigator.pop(result)
                // A null from pop means nothing was popped, so the loop ends instead of repeating
                // forever.
                if (persisted == null) break
            }
            // Analytics failures, including the requireNotNull checks, are only logged, so they
            // cannot block or undo the navigation already done.
            runCatching {
                // Callers from organize items get trackRegistryAdd, which needs both registry and
                // category. Every other location logs a copy-from-category-list item event
                // labelled with the product brand.
                if (screen.location == AnalyticsEvents.EventLocation.REGISTRY_MINUS_ORGANIZE_ITEM_SCREEN) {
                    tracker.trackRegistryAdd(
                        item = regItem,
                        registry = requireNotNull(registry) { "registry was null" },
                        category = requireNotNull(category) { "category was null" }
                    )
                } else {
                    EventTracker.trackRegistryItemEvent(
                        tracker, item = regItem,
                        location = AnalyticsEvents.EventLocation.COPY_REG_ITEM_MINUS_CATEGORY_LIST,
                        registry = requireNotNull(registry) { "registry was null" },
                        flag = false,
                        firstLabel = regItem.productBrand
                    )
                }
            }.onFailure {
                Timber.e(it)
            }
        }.onFailure { t: Throwable -> errorReporter.showThrowable(t) }
    }
}
