/*
 * Presents the see-all notices screen. It collects the loaded home items and keeps the notices of
 * the first HomeNotices item that are marked for the SeeAll context. It orders them with
 * not-completed notices first, and partition keeps each group's original order. It builds one
 * click use case tagged with the SEE_ALL click source. Each UI event is forwarded to
 * SeeAllNoticesActionHandler along with that use case, the coroutine scope and the set of
 * already-tracked types.
 */
package st.babyli.babylist.feature.notices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.collections.immutable.toImmutableList
import st.babyli.babylist.api.model.ApiNoticeDisplayContext
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.model.home.NoticeType
import st.babyli.babylist.utility.EventTracker
import unnamed.EventLocation
import unnamed.HomeItemsLoader
import com.slack.circuit.runtime.Navigator
import unnamed.SeeAllNoticesActionHandler
import com.slack.circuit.runtime.presenter.Presenter

class SeeAllNoticesPresenter  (
  val navigator: Navigator,
  private val screen: SeeAllNoticesScreen,
  private val viewModel: HomeItemsLoader,
  private val clickUseCaseFactory: NoticeClickedUseCase.Factory,
  val analytics: EventTracker
) : Presenter<SeeAllNoticesScreen.State> {
  @Composable
  override fun present(): SeeAllNoticesScreen.State {
    // The event handler gets this scope, so click flows that suspend are cancelled when the screen
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Not completed notices come first, completed ones after them.
    val homeItems = viewModel.itemsState.collectAsState().value.getValueOrNull()
        ?.filterIsInstance<HomeItem.HomeNotices>()
        ?.firstOrNull()
        ?.notices
        .orEmpty()
        .filter { notice ->
            ApiNoticeDisplayContext.SeeAll in notice.displayContexts
        }.partition { notice ->
            notice !is HomeItem.HomeNotices.Notice.Completed
        }

    // Remembered across recompositions; holds each viewed notice type's value once, so a type's
    // view is tracked the first time only.
    val shownTypes = remember { LinkedHashSet<String>() }

    // A single use case is kept for the screen's lifetime. Init still has to run on each
    // composition so its launcher stays registered.
    val clickUseCase = remember {
      clickUseCaseFactory.create(
        source = screen.from,
        clickSource = EventLocation.SEE_ALL,
        navigator = navigator
      )
    }

    clickUseCase.Init()

    // A new action handler is built for each event. State lasting across events lives only in the
    // remembered shownTypes set and use case.
    return SeeAllNoticesScreen.State(
        notices = (homeItems.first + homeItems.second).toImmutableList(),
    ) { event -> SeeAllNoticesActionHandler(this, clickUseCase, coroutineScope, shownTypes).invoke(event) }
  }

  fun interface Factory {
    fun create(navigator: Navigator, screen: SeeAllNoticesScreen): SeeAllNoticesPresenter
  }
}
