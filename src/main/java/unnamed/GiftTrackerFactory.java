package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.gifttracker.GiftTrackerEventSink;

public final class GiftTrackerFactory implements GiftTrackerEventSink.Factory {
  public final ActivityComponentImpl.ComponentProvider componentProvider;

  public GiftTrackerFactory(ActivityComponentImpl.ComponentProvider component) {
      this.componentProvider = component;
  }

  /**
   * Every call builds a new sink and a new bottom-sheet presenter. The navigator argument is
   * passed in addition to the one from navigatorProvider, and each provider's get is called again
   * for every use.
   */
  @Override
  public final GiftTrackerEventSink create(Navigator navigator, kotlinx.coroutines.CoroutineScope scope) {
      ActivityComponentImpl.ComponentProvider provider = this.componentProvider;
      ActivityComponentImpl activityComponent = provider.activityComponent;
      GiftTrackerEventSink src = new GiftTrackerEventSink(navigator, scope,
              provider.singletonComponent.applicationProvider.get(),
              activityComponent.preferencesProvider.get(),
              activityComponent.navigatorProvider.get(),
              activityComponent.analyticsProvider.get(),
              activityComponent.giftListApiProvider.get(),
              new GiftGiverSheet(new CsvBottomSheetPresenter(
                      activityComponent.navigatorProvider.get(),
                      activityComponent.analyticsProvider.get(),
                      new SaveCsvResultLauncherHandler(activityComponent.activity),
                      activityComponent.singletonComponent.applicationContextProvider.get())),
              new DialogHost());
      return src;
  }
}
