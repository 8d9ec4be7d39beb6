package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.photogallery.PhotoGalleryTitlePresenter;
import st.babyli.babylist.feature.photogallery.PhotoGalleryTitleScreen;

/**
 * The activity component's factory of the gallery title presenter (case 161): the activity's error
 * reporter, the app's photo gallery store and the save toolbar's presenter factory.
 */
public final class PhotoGalleryTitlePresenterFactoryImpl implements PhotoGalleryTitlePresenter.PresenterFactory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public PhotoGalleryTitlePresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public PhotoGalleryTitlePresenter create(Navigator navigator, PhotoGalleryTitleScreen screen) {
        ActivityComponentImpl activity = component.activityComponent;
        return new PhotoGalleryTitlePresenter(screen, navigator, activity.wl6Provider.get(), component.appComponent.photoGalleryStore.get(),
                activity.composeFactory.get());
    }
}
