/*
 * Creates a GalleryPresenter from the given navigator and gallery screen, passing both straight
 * through; each call returns a new presenter with no extra dependencies.
 */
package unnamed;

import st.babyli.babylist.feature.gallery.GalleryPresenter;
import st.babyli.babylist.feature.gallery.GalleryScreen;
import com.slack.circuit.runtime.Navigator;

public final class GalleryFactory implements GalleryPresenter.Factory {
    @Override // st.babyli.babylist.feature.gallery.GalleryPresenter.Factory
    public final GalleryPresenter create(Navigator navigator, GalleryScreen screen) {
        return new GalleryPresenter(navigator, screen);
    }
}
