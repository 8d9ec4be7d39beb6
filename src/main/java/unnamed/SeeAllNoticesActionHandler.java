/*
 * Handles actions from the see-all notices screen. Back pops the navigator, and a click is handed
 * to NoticeClickedUseCase with this handler's scope. A view records at most one impression per
 * notice type. The shownTypes set is the only state and persists across calls. An unknown action
 * goes to Unreachable.fail and returns null.
 */
package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import st.babyli.babylist.feature.notices.NoticeClickedUseCase;
import st.babyli.babylist.feature.notices.SeeAllNoticesPresenter;
import st.babyli.babylist.feature.notices.SeeAllNoticesScreen;
import st.babyli.babylist.model.home.HomeItem;
import st.babyli.babylist.utility.EventTracker;

public final class SeeAllNoticesActionHandler implements Function1 {
  public final SeeAllNoticesPresenter presenter;
  public final NoticeClickedUseCase noticeActions;
  public final CoroutineScope scope;
  /**
   * Type values already reported; the set is mutated here, so the caller's set grows as notices
   * are viewed.
   */
  public final Set shownTypes;

  public SeeAllNoticesActionHandler(SeeAllNoticesPresenter presenter, NoticeClickedUseCase noticeActions, CoroutineScope scope, Set shownTypes) {
      this.presenter = presenter;
      this.noticeActions = noticeActions;
      this.scope = scope;
      this.shownTypes = shownTypes;
  }

  @Override
  public final Object invoke(Object obj0) {
      SeeAllNoticesScreen.NoticeAction action = (SeeAllNoticesScreen.NoticeAction) obj0;
      SeeAllNoticesPresenter p = this.presenter;
      action.getClass();
      if (action instanceof SeeAllNoticesScreen.NoticeAction.BackClicked) {
          p.getNavigator().pop(null);
      } else if (action instanceof SeeAllNoticesScreen.NoticeAction.NoticeClicked) {
          SeeAllNoticesScreen.NoticeAction.NoticeClicked nAct0 = (SeeAllNoticesScreen.NoticeAction.NoticeClicked) action;
          HomeItem.HomeNotices.Notice notice = nAct0.getNotice();
          this.noticeActions.onNoticeClicked(notice, this.scope);
      } else if (action instanceof SeeAllNoticesScreen.NoticeAction.NoticeViewed) {
          SeeAllNoticesScreen.NoticeAction.NoticeViewed nAct1 = (SeeAllNoticesScreen.NoticeAction.NoticeViewed) action;
          HomeItem.HomeNotices.Notice notice1 = nAct1.getNotice();
          String type = notice1.getType().getValue();
          // Deduplicates by type, not by notice: two notices of one type viewed in turn give one
          // impression, tracked for the first.
          if (!this.shownTypes.contains(type)) {
              EventTracker tracker = p.getAnalytics();
              String typeValue = notice1.getType().getValue();
              AnalyticsEvents.EventLocation eventLocation = AnalyticsEvents.EventLocation.SEE_ALL;
              String sponsor = notice1.getSponsor();
              // These getClass calls only force a null check, failing on a missing tracker or type
              // value.
              tracker.getClass();
              typeValue.getClass();
              tracker.trackNoticeImpression(eventLocation, typeValue, sponsor);
              // Recorded after tracking, so if trackNoticeImpression throws, the type stays
              // unrecorded and is tried again on the next view.
              this.shownTypes.add(notice1.getType().getValue());
          }
      } else {
          Unreachable.INSTANCE.fail();
          return null;
      }
      return Unit.INSTANCE;
  }
}
