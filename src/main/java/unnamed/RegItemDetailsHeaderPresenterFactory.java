package unnamed;

import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderScreen;
import com.slack.circuit.runtime.Navigator;

public final class RegItemDetailsHeaderPresenterFactory implements RegItemDetailsHeaderPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public RegItemDetailsHeaderPresenterFactory(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final RegItemDetailsHeaderPresenter create(com.slack.circuit.runtime.Navigator navigator, RegItemDetailsHeaderScreen screen) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        return new RegItemDetailsHeaderPresenter(screen, navigator, app.registryRepo.get(), app.cartManager.get(),
                app.stringResolver(), new DialogHost(), new ResultChannel<>(), activity.addPhotoScreenFactory.get());
    }
}
