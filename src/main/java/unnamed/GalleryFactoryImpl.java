package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.gallery.GalleryPresenter;
import st.babyli.babylist.feature.gallery.GalleryScreen;

/**
 * The activity component's factory of the gallery screen's presenter; the presenter needs only the
 * navigator and the screen it is created with.
 */
public final class GalleryFactoryImpl implements GalleryPresenter.Factory {
    @Override
    public GalleryPresenter create(Navigator navigator, GalleryScreen screen) {
        return new GalleryPresenter(navigator, screen);
    }
}
