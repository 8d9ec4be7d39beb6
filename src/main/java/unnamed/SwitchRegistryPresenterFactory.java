package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryPresenter;
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryScreen;

public final class SwitchRegistryPresenterFactory implements SwitchRegistryPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider parent;

    public SwitchRegistryPresenterFactory(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.parent = switchingProvider;
    }

    @Override
    public final SwitchRegistryPresenter create(SwitchRegistryScreen switchRegistryScreen, Navigator navigator) {
        AppComponent app = this.parent.appComponent;
        RegistryListProvider lists = app.registryListProvider.get();
        return new SwitchRegistryPresenter(switchRegistryScreen, navigator, new LauncherFactory(), lists, this.parent.activityComponent.wl6Provider.get(), app.eventTracker.get(), new RegistryRepository(app.registryRepo.get(), lists, this.parent.activityComponent.wl6Provider.get()));
    }
}
