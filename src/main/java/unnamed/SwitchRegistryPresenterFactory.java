package unnamed;

import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryPresenter;
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryScreen;

public final class SwitchRegistryPresenterFactory implements SwitchRegistryPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider parent;

    public SwitchRegistryPresenterFactory(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.parent = switchingProvider;
    }

    @Override
    public final SwitchRegistryPresenter create(SwitchRegistryScreen switchRegistryScreen, ScreenNavigator navigator) {
        return new SwitchRegistryPresenter(switchRegistryScreen, navigator, new ResultHolder(), this.parent.appComponent.dataServiceProvider.get(), this.parent.activityComponent.activityServiceProvider.get(), this.parent.appComponent.sharedServiceProvider.get(), this.parent.activityComponent.createActivityService());
    }
}
