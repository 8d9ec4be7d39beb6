package unnamed;

import st.babyli.babylist.feature.home.notices.NoticesPresenter;

public final class NoticesViewModelFactory implements NoticesPresenter.Factory {
   public final ActivityGraph.Component component;

   public NoticesViewModelFactory(ActivityGraph.Component component) {
      this.component = component;
   }

   @Override
   public final NoticesPresenter create(AnalyticsEvents.EventLocation eventLocation, Tracker eventTracker) {
      ActivityGraph.Component component = this.component;
      AppGraph appGraph = component.appGraph;
      ActivityGraph activityGraph = component.activityGraph;
      return new NoticesPresenter(eventLocation, eventTracker, appGraph.noticesSourceProvider.get(), activityGraph.navigatorProvider.get(),
              activityGraph.resourcesProvider.get(), appGraph.preferencesProvider.get());
   }
}
