/*
 * Builds the home notices section state from the home items loader: it takes the first HomeNotices
 * item, keeps only notices shown in the Home display context, and returns them with a see-all flag
 * and one event sink. Clicks go to a click use case made once per composition, views become
 * impression events, and see-all opens the full notices screen for the same feed type.
 */
package st.babyli.babylist.feature.home.notices

import unnamed.AnalyticsEvents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.toImmutableList
import st.babyli.babylist.api.model.ApiNoticeDisplayContext
import st.babyli.babylist.feature.notices.NoticeClickedUseCase
import st.babyli.babylist.feature.notices.SeeAllNoticesScreen
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents.EventLocation as FeedType
import unnamed.HomeItemsLoader
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter

class NoticesPresenter @AssistedInject constructor(
    @Assisted private val feedType: FeedType,
    @Assisted private val navigator: Navigator,
    private val noticesSource: HomeItemsLoader,
    internal val analytics: EventTracker,
    private val interactorFactory: NoticeClickedUseCase.Factory,
    private val preferences: EventTracker,
) : Presenter<NoticesScreen.State> {

    @AssistedFactory
    fun interface Factory {
        fun create(feedType: FeedType, navigator: Navigator): NoticesPresenter
    }

    @Composable
    override fun present(): NoticesScreen.State {
        val scope = rememberCoroutineScope()
        // Recomposes on every loader emission; while getValueOrNull yields null the chain below
        // falls back to orEmpty, giving an empty notice list.
        val itemsState by noticesSource.itemsState.collectAsState()
        val items = itemsState.getValueOrNull()
        val viewCache = remember { mutableSetOf<String>() }
        // Created once per composition from the injected feed type plus FOR_YOU, but Init is
        // called on every recomposition because apply sits outside remember.
        val noticeProcessor = remember {
            interactorFactory.create(feedType, FeedType.FOR_YOU, navigator)
        }.apply { Init() }
        // Rebuilt only when one of its keys changes, so the UI gets the same lambda across
        // recompositions.
        val eventSink = remember(noticeProcessor, scope, viewCache, this) {
            { event: NoticesScreen.Event ->
                when (event) {
                    is NoticesScreen.Event.NoticeClicked -> noticeProcessor.onNoticeClicked(event.notice, scope)
                    // each notice type is tracked only once
                    is NoticesScreen.Event.NoticeViewed -> if (viewCache.add(event.notice.type.value)) {
                        // For two notices A and B with the same type, only whichever becomes
                        // visible first is logged; the cache lasts as long as this composition,
                        // and the location sent is FOR_YOU whatever feedType is.
                        analytics.trackNoticeImpression(FeedType.FOR_YOU, event.notice.type.value, event.notice.sponsor)
                    }
                    NoticesScreen.Event.SeeAllClicked -> navigator.goTo(SeeAllNoticesScreen(feedType))
                }
            }
        }
        // Recomputed only when items changes; any HomeNotices item after the first is ignored, and
        // each kept notice is wrapped for the UI.
        val notices = remember(items) {
            items?.filterIsInstance<HomeItem.HomeNotices>()
                ?.firstOrNull()
                ?.notices
                .orEmpty()
                .filter { it.displayContexts.contains(ApiNoticeDisplayContext.Home) }
                .map {
                    NoticesScreen.HomeNotice(it)
                }.toImmutableList()
        }
        // A single AllTasksCompleted notice hides see-all; an empty list gives true, though the UI
        // then draws nothing.
        val showSeeAll = notices.none { it.notice is HomeItem.HomeNotices.Notice.AllTasksCompleted }
        return NoticesScreen.State(notices, showSeeAll, eventSink)
    }
}
