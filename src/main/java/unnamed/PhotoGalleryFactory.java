package unnamed;

import st.babyli.babylist.feature.photogallery.PhotoGalleryPresenter;

public final class PhotoGalleryFactory implements PhotoGalleryPresenter.PresenterFactory {
   public final ActivityComponentImpl.ComponentProvider component;

   public PhotoGalleryFactory(ActivityComponentImpl.ComponentProvider component) {
      this.component = component;
   }

   @Override
   public final PhotoGalleryPresenter create(com.slack.circuit.runtime.Navigator target) {
      ActivityComponentImpl.ComponentProvider provider = this.component;
      AppComponent appComponent = provider.appComponent;
      ActivityComponentImpl activityComponent = provider.activityComponent;
      return new PhotoGalleryPresenter(target, appComponent.userModelProvider.get(), activityComponent.featureFlagServiceProvider.get(), new ResultChannel<>(), activityComponent.repositoryProvider.get(), appComponent.context(), activityComponent.analyticsEventsProvider.get(), new DialogHost(), appComponent.dispatcherProvider.get(), activityComponent.navigatorProvider.get());
   }
}
