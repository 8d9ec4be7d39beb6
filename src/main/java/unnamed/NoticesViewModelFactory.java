package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.home.notices.NoticesPresenter;

public final class NoticesViewModelFactory implements NoticesPresenter.Factory {
   public final ActivityComponentImpl.ComponentProvider component;

   public NoticesViewModelFactory(ActivityComponentImpl.ComponentProvider component) {
      this.component = component;
   }

   @Override
   public final NoticesPresenter create(AnalyticsEvents.EventLocation eventLocation, Navigator navigator) {
      ActivityComponentImpl.ComponentProvider component = this.component;
      AppComponent appComponent = component.appComponent;
      ActivityComponentImpl activityComponent = component.activityComponent;
      return new NoticesPresenter(eventLocation, navigator, appComponent.homeItemsLoader.get(), appComponent.eventTracker.get(),
              activityComponent.noticesFactory.get(), appComponent.eventTracker.get());
   }
}
