package unnamed;

import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsOverlay;
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsScreen;

public final class CompareProductVersionsFactory implements CompareProductVersionsOverlay.OverlayFactory {

    public final ActivityComponentImpl.ComponentProvider component;

    public CompareProductVersionsFactory(ActivityComponentImpl.ComponentProvider componentC) {
        this.component = componentC;
    }

    @Override
    public final CompareProductVersionsOverlay create(CompareProductVersionsScreen screen) {
        return new CompareProductVersionsOverlay(screen, this.component.activityComponent.compareVersionsFactory.get());
    }

}
