package unnamed;

import st.babyli.babylist.feature.photogallery.PhotoGalleryPresenter;
import com.slack.circuit.runtime.Navigator;

public final class PhotoGalleryFactory implements PhotoGalleryPresenter.Factory {
   public final ActivityComponentImpl.ComponentProvider component;

   public PhotoGalleryFactory(ActivityComponentImpl.ComponentProvider component) {
      this.component = component;
   }

   @Override
   public final PhotoGalleryPresenter create(com.slack.circuit.runtime.Navigator target) {
      ActivityComponentImpl.ComponentProvider provider = this.component;
      AppComponent appComponent = provider.appComponent;
      ActivityComponentImpl activityComponent = provider.activityComponent;
      return new PhotoGalleryPresenter(target, appComponent.photoGalleryStore.get(), activityComponent.wl6Provider.get(), new ResultChannel<>(), activityComponent.sofProvider.get(), appComponent.stringResolver(), activityComponent.addPhotoScreenFactory.get(), new DialogHost(), appComponent.configRepository.get(), activityComponent.composeFactory.get());
   }
}
