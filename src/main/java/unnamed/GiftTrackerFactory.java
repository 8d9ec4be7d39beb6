package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.gifttracker.GiftTrackerEventSink;

public final class GiftTrackerFactory implements GiftTrackerEventSink.Factory {
  public final ActivityComponentImpl.ComponentProvider componentProvider;

  public GiftTrackerFactory(ActivityComponentImpl.ComponentProvider component) {
      this.componentProvider = component;
  }

  /**
   * Every call builds a new sink over the activity's gift tracker repository, error reporter and
   * gift giver sheets; the navigator and scope are the presenter's.
   */
  @Override
  public final GiftTrackerEventSink create(Navigator navigator, kotlinx.coroutines.CoroutineScope scope) {
      ActivityComponentImpl.ComponentProvider provider = this.componentProvider;
      ActivityComponentImpl activityComponent = provider.activityComponent;
      return new GiftTrackerEventSink(navigator, scope,
              provider.appComponent.userPreferences.get(),
              activityComponent.activityNavigator.get(),
              activityComponent.yy7Provider.get(),
              activityComponent.wl6Provider.get(),
              activityComponent.giftGiverBottomSheetItemFactory.get(),
              new DialogHost());
  }
}
