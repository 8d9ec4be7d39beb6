/*
 * Builds the checklist landing screen's state on every composition from several flows: adventure
 * eligibility, the store's filter and checklist, and, only when eligible, the home items. The
 * checklist result is unwrapped to a value and mapped, under the selected filter, into
 * per-category UI models that hold an image, a hidden flag and completion counts. A failed result
 * goes to the error reporter in an effect keyed on the response. The event sink is rebuilt per
 * checklist and sends events to the navigator, to the store's categoryFilter, or to a shared
 * preference key that the banner check also reads.
 */
package st.babyli.babylist.feature.registry.checklist.landing

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import st.babyli.babylist.feature.placements.BannerAdPresenter
import st.babyli.babylist.feature.placements.BannerScreen
import androidx.core.content.edit
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesScreen
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryScreen
import st.babyli.babylist.model.getExceptionOrNull
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.utility.EventTracker
import timber.log.Timber
import unnamed.AdventureEligibility
import unnamed.ChecklistFilter
import unnamed.ErrorReporter
import unnamed.DialogHost
import unnamed.HomeItemsLoader
import com.slack.circuitx.effects.ImpressionEffect
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RegistryChecklistViewModel
import unnamed.rememberBooleanPreference
import kotlinx.collections.immutable.toImmutableList

class RegistryChecklistLandingPresenter(
    private val screen: RegistryChecklistLandingScreen,
    private val stateHolder: Navigator,
    private val cyoaBannerFlow: AdventureEligibility,
    private val registryStore: RegistryChecklistViewModel,
    private val homeRepository: HomeItemsLoader,
    private val tracker: ErrorReporter,
    private val preferences: SharedPreferences,
    private val resources: EventTracker,
    private val sideEffects: DialogHost,
    bannerPresenterFactory: BannerAdPresenter.Factory,
) : Presenter<RegistryChecklistLandingScreen.State> {

    /**
     * Created once per presenter instance for the Checklist placement; its present() runs inside
     * this present() so its state is part of this screen's state.
     */
    private val bannerPresenter = bannerPresenterFactory.create(BannerScreen(BannerScreen.Placement.Checklist))

    @Composable
    override fun present(): RegistryChecklistLandingScreen.State {
        // Runs on every recomposition of present, not only the first.
        sideEffects.init()
        val showCyoaBanner by cyoaBannerFlow.getEligibilityFlow().collectAsState()
        val selectedFilter by registryStore.filterFlow.collectAsState()

        val checklistResponse by registryStore.checklistState.collectAsState()
        // Re-extracted only when a new response object arrives; null whenever the response carries
        // no value.
        val checklist = remember(checklistResponse) { checklistResponse.getValueOrNull() }

        // Recomputed only when the checklist or the filter changes. ALL pairs categories with
        // allSubcategories; BABY pairs visibleCategories with enabledSubcategories.
        val parentCategories = remember(checklist, selectedFilter) {
            // The Baby filter keeps the categories with essential subcategories and counts those.
            when (selectedFilter) {
                ChecklistFilter.ALL -> checklist?.categories ?: emptyList()
                ChecklistFilter.BABY -> checklist?.visibleCategories ?: emptyList()
            }.map { category ->
                val subcategories = when (selectedFilter) {
                    ChecklistFilter.ALL -> category.allSubcategories
                    ChecklistFilter.BABY -> category.enabledSubcategories
                }
                // A category whose subcategories are all done shows its completed image
                val imageUrl = if (subcategories.isNotEmpty() && subcategories.all { it.isComplete }) {
                    category.completedImageUrl ?: ""
                } else {
                    category.imageUrl ?: ""
                }
                RegistryChecklistLandingScreen.ParentCategoryUiModel(
                    id = category.id,
                    name = category.name,
                    imageUrl = imageUrl,
                    isHidden = subcategories.isNotEmpty() && subcategories.all { it.isHidden },
                    subcategoriesCompletedCount = subcategories.count { it.isComplete },
                    subcategoriesCount = subcategories.size,
                )
            }.toImmutableList()
        }

        // Keyed on the response, so a given failure is reported once rather than on each
        // recomposition.
        LaunchedEffect(checklistResponse) {
            // Only a failed load reaches the error reporter.
            checklistResponse.getExceptionOrNull()?.let(tracker::showThrowable)
        }

        LaunchedEffect(checklist) {
        }

        ImpressionEffect(checklist != null) {
        }

        val loading = checklistResponse.isLoading()

        // When eligibility turns false, the helper stops collecting the home items and reading the
        // preference.
        val showCyoaTransferBanner = getShowCyoaTransferBanner(showCyoaBanner)

        val bannerState = bannerPresenter.present()

        // Keyed on checklist because the lambda captures it; without the key, CategoryClicked
        // would search a stale category list.
        val eventSink: (RegistryChecklistLandingScreen.Event) -> Unit = remember(checklist, this) { { event ->
            when (event) {
                is RegistryChecklistLandingScreen.Event.BackPressed -> stateHolder.pop()
                is RegistryChecklistLandingScreen.Event.DownloadClicked -> { }
                is RegistryChecklistLandingScreen.Event.FilterSelected -> registryStore.categoryFilter.value = event.filter
                is RegistryChecklistLandingScreen.Event.CategoryClicked -> {
                    // If ids repeat, the first matching category wins; an unknown id is logged,
                    // not thrown, and no navigation happens.
                    val category = checklist?.categories?.firstOrNull { it.id == event.categoryId }
                    if (category == null) {
                        Timber.e(IllegalArgumentException("Category with id: ${event.categoryId} not found"))
                    } else {
                        stateHolder.goTo(RegistryChecklistCategoryScreen(category, screen.eventLocation))
                    }
                }
                is RegistryChecklistLandingScreen.Event.CyoaBannerTransferClicked -> stateHolder.goTo(BulkTransferRegistriesScreen(null))
                is RegistryChecklistLandingScreen.Event.CyoaBannerDismissed ->
                    preferences.edit { putBoolean("choose_adventure_dismissed_transfer_checklist", true) }
            }
        }}

        return RegistryChecklistLandingScreen.State(
            loading = loading,
            checklist = checklist,
            showCyoaTransferBanner = showCyoaTransferBanner,
            selectedFilter = selectedFilter,
            categories = parentCategories,
            bannerState = bannerState,
            eventSink = eventSink,
        )
    }

    // The banner shows while a transferable external registry exists and it has not been dismissed
    @Composable
    private fun getShowCyoaTransferBanner(isEligible: Boolean): Boolean {
        // Example: eligible, with the first ExternalRegistries home item holding one transferable
        // registry and no dismissal, gives true. If the home items have no value or no such item,
        // the list is empty and the result is false. Only the first ExternalRegistries item is
        // examined.
        return if (isEligible) {
            val homeItems by homeRepository.itemsState.collectAsState()
            val externalRegistriesItem = homeItems.getValueOrNull()
                ?.filterIsInstance<HomeItem.HomeFeedItem.ChooseYourAdventureItem.ExternalRegistries>()
                ?.firstOrNull()
            val dismissedTransfer by rememberBooleanPreference(
                preferences,
                "choose_adventure_dismissed_transfer_checklist",
            )
            val externalRegistries = externalRegistriesItem?.externalRegistries ?: emptyList()
            externalRegistries.any { it.isTransferable } && !dismissedTransfer
        } else {
            false
        }
    }

    /**
     * Callers pass only the navigator and the screen; create returns a presenter bound to them.
     */
    interface Factory {
        fun create(
            stateHolder: Navigator,
            screen: RegistryChecklistLandingScreen,
        ): RegistryChecklistLandingPresenter
    }
}
