package st.babyli.babylist.feature.registry.checklist.landing

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.placements.BannerAdPresenter
import st.babyli.babylist.feature.placements.BannerScreen
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.utility.EventTracker
import unnamed.AdventureEligibility
import unnamed.BabyCategoryComparator
import unnamed.CategoryComparator
import unnamed.CategoryStore
import unnamed.ChecklistDownloader
import unnamed.ErrorReporter
import unnamed.Flow2
import unnamed.HomeItemsLoader
import com.slack.circuitx.effects.ImpressionEffect
import unnamed.Navigator
import unnamed.ParentCategory
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RegistryChecklistViewModel
import unnamed.rememberBooleanPreference
import kotlinx.collections.immutable.toImmutableList

class RegistryChecklistLandingPresenter(
    private val screen: RegistryChecklistLandingScreen,
    private val stateHolder: Navigator,
    private val cyoaBannerFlow: AdventureEligibility,
    private val registryStore: RegistryChecklistViewModel,
    private val categoryStore: CategoryStore,
    private val homeRepository: HomeItemsLoader,
    private val tracker: ErrorReporter,
    private val preferences: SharedPreferences,
    private val resources: EventTracker,
    private val sideEffects: Flow2,
    private val dismissBannerAction: ChecklistDownloader,
    bannerPresenterFactory: BannerAdPresenter.Factory,
) : Presenter<RegistryChecklistLandingScreen.State> {

    /**
     * Created once per presenter instance, so every recomposition reuses the same banner
     * presenter.
     */
    private val bannerPresenter = bannerPresenterFactory.create(BannerScreen(BannerScreen.Placement.Checklist))

    @Composable
    override fun present(): RegistryChecklistLandingScreen.State {
        sideEffects.Run()
        val scope = rememberCoroutineScope()
        val showCyoaBanner by cyoaBannerFlow.getEligibilityFlow().collectAsState()
        val selectedFilter by registryStore.filterFlow.collectAsState()

        val checklistResponse by registryStore.checklistState.collectAsState()
        // Keyed on the response, so the checklist is re-extracted only when the response object
        // changes; it stays null until a value is available.
        val checklist = remember(checklistResponse) { checklistResponse.getValueOrNull() }

        // Rebuilt only when the checklist or filter changes; a null checklist produces an empty
        // list.
        val parentCategories = remember(checklist, selectedFilter) {
            when (selectedFilter) {
                // Each filter reads its own category list and comparator, so switching filters can
                // change both which categories appear and their order.
                ParentCategory.ALL -> (checklist?.categories ?: emptyList()).sortedWith(CategoryComparator(1))
                ParentCategory.BABY -> (checklist?.babyCategories ?: emptyList()).sortedWith(BabyCategoryComparator())
            }.map { category ->
                val (showAlternateImage, subcategories) = when (selectedFilter) {
                    ParentCategory.ALL -> Pair(category.showAlternateImage, category.subcategories)
                    ParentCategory.BABY -> Pair(category.babyShowAlternateImage, category.babySubcategories)
                }
                // The alternate image is only used when there are subcategories to show
                val imageUrl = if (showAlternateImage && !subcategories.isEmpty()) {
                    // Missing URLs become an empty string, so the UI model never gets a null image
                    // URL from here.
                    category.alternateImageUrl ?: ""
                } else {
                    category.imageUrl ?: ""
                }
                val isHidden = when (selectedFilter) {
                    ParentCategory.ALL -> category.isHidden
                    ParentCategory.BABY -> category.isBabyHidden
                }
                RegistryChecklistLandingScreen.ParentCategoryUiModel(
                    id = category.id,
                    name = category.name,
                    imageUrl = imageUrl,
                    isHidden = isHidden,
                    subcategoriesCompletedCount = subcategories.count { it.isCompleted },
                    subcategoriesCount = subcategories.size,
                )
            }.toImmutableList()
        }

        LaunchedEffect(checklistResponse) {
        }

        LaunchedEffect(checklist) {
        }

        ImpressionEffect(checklist != null) {
        }

        val loading = checklistResponse.isLoading()

        val showCyoaTransferBanner = getShowCyoaTransferBanner(showCyoaBanner)

        val bannerState = bannerPresenter.present()

        // The sink is recreated when the checklist or scope changes, so handlers capture the
        // current checklist rather than a stale one.
        val eventSink: (RegistryChecklistLandingScreen.Event) -> Unit = remember(checklist, this, scope) { { event ->
            when (event) {
                is RegistryChecklistLandingScreen.Event.BackPressed -> { }
                is RegistryChecklistLandingScreen.Event.DownloadClicked -> {
                    // Runs in the composition's scope, so the download is cancelled if this
                    // presenter leaves composition.
                    scope.launch {
                        dismissBannerAction.download()
                    }
                }
                is RegistryChecklistLandingScreen.Event.FilterSelected -> { }
                is RegistryChecklistLandingScreen.Event.CategoryClicked -> { }
                is RegistryChecklistLandingScreen.Event.CyoaBannerTransferClicked -> { }
                is RegistryChecklistLandingScreen.Event.CyoaBannerDismissed -> { }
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
        // The home feed and dismissal preference are collected only while eligible; when
        // eligibility flips, these composable calls enter or leave composition.
        return if (isEligible) {
            val homeItems by homeRepository.homeFeed.collectAsState()
            val externalRegistriesItem = homeItems.getValueOrNull()
                ?.filterIsInstance<HomeItem.HomeFeedItem.ChooseYourAdventureItem.ExternalRegistries>()
                ?.firstOrNull()
            // Dismissals are stored under this key, so renaming it would lose them and show
            // dismissed banners again.
            val dismissedTransfer by rememberBooleanPreference(
                preferences,
                "choose_adventure_dismissed_transfer_checklist",
            )
            val externalRegistries = externalRegistriesItem?.externalRegistries ?: emptyList()
            // No external registries item, or none of them transferable, keeps the banner hidden.
            externalRegistries.any { it.isTransferable } && !dismissedTransfer
        } else {
            false
        }
    }

    interface Factory {
        fun create(
            stateHolder: Navigator,
            screen: RegistryChecklistLandingScreen,
        ): RegistryChecklistLandingPresenter
    }
}
