/*
 * Builds the UI state for one checklist category and handles its events. present() reads the view
 * model's checklist result and filter, splits the category's subcategories into visible rows and
 * hidden rows, and attaches a dropdown menu to each visible row. Menu clicks and State events go
 * to handleItem, toggleCategory and hideCategory. The update methods launch view-model calls in
 * the composition's coroutine scope and set isProcessing around them. expandedSub and isProcessing
 * are Compose state held by the presenter, so writing them recomposes present().
 */
package st.babyli.babylist.feature.registry.checklist.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import st.babyli.babylist.feature.healthbanner.HealthBannerPresenter
import st.babyli.babylist.feature.healthbanner.HealthBannerScreen
import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemScreen
import st.babyli.babylist.feature.registry.checklist.regitem.RegistryChecklistCategoryRegItemsScreen
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryScreen.Event
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryScreen.State
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.model.catalog.CatalogCategory
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.utility.EventTracker

import unnamed.AnalyticsEvents.EventLocation
import unnamed.ErrorReporter
import unnamed.AppConfigFlow
import unnamed.CategoryFromSlug
import unnamed.ChecklistFilter
import unnamed.ChecklistSub
import unnamed.DeeplinkNavigator
import unnamed.DropdownMenuState
import com.slack.circuitx.effects.LaunchedImpressionEffect
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RegistryChecklistViewModel
import unnamed.SimpleState
import unnamed.StringResolver
import st.babyli.babylist.R

class RegistryChecklistCategoryPresenter(
  private val screen: RegistryChecklistCategoryScreen,
  private val navigator: Navigator,
  private val viewModel: RegistryChecklistViewModel,
  private val appConfig: AppConfigFlow,
  private val deeplinkNavigator: DeeplinkNavigator,
  private val errorHandler: ErrorReporter,
  private val eventTracker: EventTracker,
  private val headerState: SimpleState,
  private val resources: StringResolver,
  healthBannerFactory: HealthBannerPresenter.Factory,
  featureFlags: FeatureFlagsRepo
) : Presenter<State> {
  // Subcategory whose dropdown menu is currently open.
  private val expandedSub = mutableStateOf<ChecklistSub?>(null)
  /**
   * True while a category update is running; present() passes it out as the loading flag.
   */
  private val isProcessing = mutableStateOf(false)
  /**
   * Read once when the presenter is built: true if either of the two flags is enabled. It decides
   * where handleItem sends the user.
   */
  private val isEligible =
    listOf(FeatureFlag.ProjectPioneer, FeatureFlag.ProjectPioneerFeed).any(featureFlags::isFeatureEnabled)
  private val healthBannerPresenter = healthBannerFactory.create(
    HealthBannerScreen(EventLocation.CHECKLIST)
  ) {}

  @Composable override fun present(): State {
    val scope = rememberCoroutineScope()
    val result = viewModel.checklistState.collectAsState().value
    val category = result.getValueOrNull()?.categories
      ?.firstOrNull { it.id == screen.category.id } ?: screen.category
    val checklistType = viewModel.filterFlow.collectAsState()
    // The filter picks the subcategories as the landing counts them: all of them, or the baby
    // essentials. Hidden ones are listed apart.
    val (hiddenSubs, subs) = when (checklistType.value) {
      ChecklistFilter.ALL -> category.allSubcategories
      ChecklistFilter.BABY -> category.enabledSubcategories
    }.partition { it.isHidden }
    // Hidden rows are rebuilt only when the category or filter changes. With two hidden
    // subcategories the list is Header(2) followed by two HiddenCategory rows, three entries in
    // all.
    val hiddenRows = remember(category, checklistType.value) {
      if (hiddenSubs.isEmpty()) {
        persistentListOf<State.HiddenCategoryRow>()
      } else {
        buildList<State.HiddenCategoryRow> {
          add(State.HiddenCategoryRow.Header(hiddenSubs.size))
          addAll(hiddenSubs.fastMap { State.HiddenCategoryRow.HiddenCategory(it.id, it.name) })
        }.toPersistentList()
      }
    }
    // The banner state is presented on every composition, even when no row shows it.
    val healthBannerUiState = healthBannerPresenter.present(HealthBannerPresenter.ParentState(null))
    // Tracks a screen view for the checklist category on impression.
    LaunchedImpressionEffect {
      EventTracker.runTracking { eventTracker.trackScreenView(EventLocation.CHECKLIST_CATEGORY) }
    }
    val title = category.name
    // Counts only visible subcategories. With 3 of 5 complete the subtitle is formatted with 3 and
    // 5.
    val completedCount = subs.count { it.isComplete }
    val totalCount = subs.size
    val subtitle = resources.getString(R.string.registry_checklist_category_presenter_subtitle, completedCount, totalCount)
    val loading = isProcessing.value
    val selectedFilter = checklistType.value
    // The filter control is shown only when the category has enabled subcategories.
    val showSegmentedControls = category.hasEnabledSubcategories
    val selectedSub = expandedSub.value
    val rows = buildList<State.Row> {
      // Each row's menu offers Add item and Hide, then whichever completion action is the opposite
      // of the row's current state.
      subs.fastForEach { sub ->
        val options = buildList {
          add(ADD_ITEM_OPTION)
          add(HIDE_OPTION)
          if (sub.isComplete) {
            add(MARK_INCOMPLETE_OPTION)
          } else {
            add(MARK_COMPLETE_OPTION)
          }
        }.toPersistentList()
        add(
          State.Row.CategoryRow(
            sub,
            DropdownMenuState(
              sub == selectedSub,
              options,
              eventSink = { event ->
                when (event) {
                  is DropdownMenuState.DropdownMenuEvent.OpenMenu -> expandedSub.value = sub
                  DropdownMenuState.DropdownMenuEvent.CloseMenu -> expandedSub.value = null
                  is DropdownMenuState.DropdownMenuEvent.OnClickItem -> {
                    // Acts on the subcategory stored as open, not the row's own, so a click that
                    // arrives after the menu was closed does nothing.
                    expandedSub.value?.let { menuSub ->
                      when (event.item) {
                        ADD_ITEM_OPTION -> handleItem(menuSub)
                        HIDE_OPTION -> hideCategory(true, menuSub.id, scope)
                        // toggleCategory reads expandedSub itself, so it must run before the menu
                        // is cleared below.
                        MARK_COMPLETE_OPTION -> toggleCategory(scope, true)
                        MARK_INCOMPLETE_OPTION -> toggleCategory(scope, false)
                      }
                    }
                    // The menu closes after every item click.
                    expandedSub.value = null
                  }
                }
              }
            )
          )
        )
        // The health banner follows subcategory 26 when the config enables it.
        if (sub.id == 26 && appConfig.config.showHealthRegistryBanners) {
          add(State.Row.HealthBannerRow(healthBannerUiState))
        }
      }
      // Category id 61 gets the FSA/HSA banner as the last row, after all subcategory rows.
      if (category.id == 61) {
        add(State.Row.FsaHsaBannerRow)
      }
    }.toPersistentList()
    return State(
      title,
      subtitle,
      loading,
      selectedFilter,
      showSegmentedControls,
      rows,
      hiddenRows
    ) { event ->
      when (event) {
        is Event.AddItem -> handleItem(event.subcategory)
        is Event.UnhideCategory -> hideCategory(false, event.categoryId, scope)
        is Event.FilterSelected -> viewModel.categoryFilter.value = event.filter
        Event.OnClickFsaHsaBanner -> deeplinkNavigator.launchDestination(
          CategoryFromSlug(EventLocation.CHECKLIST, CatalogCategory.FSA_HSA_CATEGORY_SLUG), null)
        Event.BackPressed -> navigator.pop()
        is Event.OnClickRegItems ->
          navigator.goTo(RegistryChecklistCategoryRegItemsScreen(event.subcategory.name, event.subcategory.regItems))
        // The checklist download is not in the build.
        Event.DownloadClicked, Event.OnViewHealthBanner -> Unit
      }
    }
  }

  /**
   * Eligible users open the in-app add-item screen with the subcategory's search term. Everyone
   * else is deep-linked to the store category for its slug.
   */
  fun handleItem(sub: ChecklistSub) {
    val slug = sub.storeSlug
    val title = sub.name
    if (isEligible) {
      navigator.goTo(RegistryChecklistAddItemScreen(title, slug, sub.searchTerm))
    } else {
      deeplinkNavigator.launchDestination(CategoryFromSlug(EventLocation.CHECKLIST, slug), null)
    }
  }

  fun toggleCategory(
    scope: CoroutineScope,
    checked: Boolean
  ) {
    // Nothing happens, and loading is not shown, when no menu is open.
    val sub = expandedSub.value ?: return
    isProcessing.value = true
    scope.launch {
      // Passes the new completion state and null for the hidden flag. hideCategory does the
      // reverse.
      viewModel.updateCategory(sub.id, checked, null)
        .onFailure(errorHandler::showThrowable)
      // Cleared once the call returns, whether it succeeded or failed.
      isProcessing.value = false
    }
  }

  fun hideCategory(
    hide: Boolean,
    id: Int,
    scope: CoroutineScope
  ) {
    // Shared by hide and unhide. The row menu passes true, and the hidden list's event passes
    // false.
    isProcessing.value = true
    scope.launch {
      viewModel.updateCategory(id, null, hide)
        .onFailure(errorHandler::showThrowable)
        .onSuccess {
          // Only a successful hide reloads the checklist. It runs in its own coroutine, so loading
          // is cleared without waiting for the refresh.
          if (hide) scope.launch {
            viewModel.refresh()
          }
        }
      isProcessing.value = false
    }
  }

  /**
   * Implemented elsewhere and called by PresenterFactory with the navigator and screen.
   */
  interface Factory {
    fun create(navigator: Navigator, screen: RegistryChecklistCategoryScreen): RegistryChecklistCategoryPresenter
  }

  companion object {
    /**
     * These instances are matched by the when in present(), so the menu must be built from these
     * same objects.
     */
    @JvmField val ADD_ITEM_OPTION = DropdownMenuState.Item(R.string.add_item_option)
    @JvmField val MARK_COMPLETE_OPTION = DropdownMenuState.Item(R.string.mark_complete_option)
    @JvmField val MARK_INCOMPLETE_OPTION = DropdownMenuState.Item(R.string.mark_incomplete_option)
    @JvmField val HIDE_OPTION = DropdownMenuState.Item(R.string.hide_option)
  }
}
