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
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryScreen.Event
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryScreen.State
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.map
import st.babyli.babylist.utility.EventTracker

import unnamed.AnalyticsEvents.EventLocation
import unnamed.ErrorReporter
import unnamed.AppConfigFlow
import unnamed.CategoryFromSlug
import unnamed.ChecklistCategoryImpression
import unnamed.ChecklistDownloader
import unnamed.ChecklistSub
import unnamed.ChecklistType
import unnamed.DeeplinkNavigator
import unnamed.DropdownMenuState
import unnamed.FeatureFlagsGate
import com.slack.circuitx.effects.LaunchedImpressionEffect
import unnamed.MenuIcons
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RegItem
import unnamed.RegistryChecklistViewModel
import unnamed.SimpleState
import unnamed.StringResolver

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
  private val downloadProvider: ChecklistDownloader,
  healthBannerFactory: HealthBannerPresenter.Factory,
  featureFlags: FeatureFlagsGate
) : Presenter<State> {
  // Subcategory whose dropdown menu is currently open.
  private val expandedSub = mutableStateOf<ChecklistSub?>(null)
  private val isProcessing = mutableStateOf(false)
  /**
   * Read once when the presenter is built, so a later flag change does not alter where handleItem
   * navigates.
   */
  private val isEligible = featureFlags.pioneerFlags.value.value
  /**
   * One banner presenter per category presenter. Its callback does nothing.
   */
  private val healthBannerPresenter = healthBannerFactory.create(
    HealthBannerScreen(EventLocation.CHECKLIST)
  ) {}

  @Composable override fun present(): State {
    val scope = rememberCoroutineScope()
    val result = viewModel.state.collectAsState().value
    // Uses the freshest copy of this category from the view model. Falls back to the screen's
    // category when the state has no value or no category with this id.
    val category = result
      .map { categories -> categories.firstOrNull { it.id == screen.category.id } }
      .getValueOrNull() ?: screen.category
    val checklistType = viewModel.checklistType.collectAsState()
    // Recomputed only when the category or the checklist type changes. With no hidden
    // subcategories the list is empty and has no header. With 3 hidden it holds a header counting
    // 3, then 3 items.
    val hiddenRows = remember(category, checklistType.value) {
      val hiddenSubs = when (checklistType.value) {
        ChecklistType.REGISTRY -> category.hiddenRegistrySubcategories
        ChecklistType.PDP -> category.hiddenPdpSubcategories
      }
      if (hiddenSubs.isEmpty()) {
        persistentListOf<State.HiddenRow>()
      } else {
        buildList<State.HiddenRow> {
          add(State.HiddenRow.Header(hiddenSubs.size))
          addAll(hiddenSubs.fastMap { State.HiddenRow.Item(it.id, it.title) })
        }.toPersistentList()
      }
    }
    val healthBannerUiState = healthBannerPresenter.present(HealthBannerPresenter.Params(null))
    LaunchedImpressionEffect {
      EventTracker.runTracking(
        ChecklistCategoryImpression(
          eventTracker,
          category.id,
          category.name,
          checklistType.value,
          category.position
        )
      )
    }
    val title = category.name
    // Counts come from the same checklist type that picks the subcategory list below, so the
    // subtitle matches the rows shown.
    val (completedCount, totalCount) = when (checklistType.value) {
      ChecklistType.REGISTRY -> category.registryCompletedCount to category.registryTotalCount
      ChecklistType.PDP -> category.pdpCompletedCount to category.pdpTotalCount
    }
    val subtitle = resources.getString(2132017655, completedCount, totalCount)
    val loading = isProcessing.value
    val selectedFilter = checklistType.value
    val showSegmentedControls = category.showSegmentedControls
    val selectedSub = expandedSub.value
    val subs = when (checklistType.value) {
      ChecklistType.REGISTRY -> category.registrySubcategories
      ChecklistType.PDP -> category.pdpSubcategories
    }
    val rows = buildList<State.Row> {
      subs.fastForEach { sub ->
        val options = buildList {
          // Every menu lists add and hide, then exactly one of mark complete or mark incomplete,
          // depending on sub.isComplete.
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
              eventSink = { option ->
                expandedSub.value?.let { menuSub ->
                  when (option) {
                    ADD_ITEM_OPTION -> handleItem(menuSub)
                    HIDE_OPTION -> hideCategory(true, menuSub.id, scope)
                    // toggleCategory reads expandedSub itself, so it must run before expandedSub
                    // is cleared below.
                    MARK_COMPLETE_OPTION -> toggleCategory(scope, true)
                    MARK_INCOMPLETE_OPTION -> toggleCategory(scope, false)
                  }
                }
                expandedSub.value = null
              }
            )
          )
        )
        // The health banner follows subcategory 26 when the config enables it.
        if (sub.id == 26 && appConfig.getConfig().showHealthRegistryBanners) {
          add(State.Row.HealthBannerRow(healthBannerUiState))
        }
      }
      // Added once, after all subcategory rows, only for category 61.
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
        is Event.OpenMenu -> {
          expandedSub.value = event.sub
        }
        is Event.AddItem -> handleItem(event.sub)
        is Event.ToggleCategory -> toggleCategory(scope, event.checked)
        is Event.HideCategory -> hideCategory(event.hide, event.id, scope)
        Event.NavigateBack -> navigator.pop()
      }
    }
  }

  fun handleItem(sub: ChecklistSub) {
    val slug = sub.slug
    val title = sub.title
    EventTracker.runTracking(RegItem(eventTracker, sub.id, title, sub.position))
    if (isEligible) {
      navigator.goTo(RegistryChecklistAddItemScreen(title, slug, sub.isCheckItemRequired))
    } else {
      deeplinkNavigator.launchDestination(CategoryFromSlug(EventLocation.CHECKLIST, slug), null)
    }
  }

  fun toggleCategory(
    scope: CoroutineScope,
    checked: Boolean
  ) {
    // Captured before launching, so closing the menu afterwards cannot change which subcategory is
    // updated.
    val sub = expandedSub.value ?: return
    // Set before launching so the loading dialog shows at once. It is cleared after the update
    // succeeds or fails.
    isProcessing.value = true
    scope.launch {
      viewModel.updateCategory(sub.id, checked, null)
        .onFailure(errorHandler::handle)
      isProcessing.value = false
    }
  }

  fun hideCategory(
    hide: Boolean,
    id: Int,
    scope: CoroutineScope
  ) {
    isProcessing.value = true
    scope.launch {
      viewModel.updateCategory(id, null, hide)
        .onFailure(errorHandler::handle)
        .onSuccess {
          // Only hiding triggers a refresh, in its own coroutine, so isProcessing is cleared
          // without waiting for it.
          if (hide) scope.launch {
            viewModel.refresh(id)
          }
        }
      isProcessing.value = false
    }
  }

  interface Factory {
    fun create(navigator: Navigator, screen: RegistryChecklistCategoryScreen): RegistryChecklistCategoryPresenter
  }

  /**
   * The menu handler matches options with ==, so menus must be built from these same values.
   */
  companion object {
    @JvmField val ADD_ITEM_OPTION = DropdownMenuState.Option(2132017214, MenuIcons.Add)
    @JvmField val MARK_COMPLETE_OPTION = DropdownMenuState.Option(2132018564, MenuIcons.Check)
    @JvmField val MARK_INCOMPLETE_OPTION = DropdownMenuState.Option(2132019531, null)
    @JvmField val HIDE_OPTION = DropdownMenuState.Option(2132018284, MenuIcons.Hide)
  }
}
