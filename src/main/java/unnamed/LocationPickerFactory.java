package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.locationpicker.LocationPickerPresenter;
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.locationpicker.LocationPickerScreen;

public final class LocationPickerFactory implements LocationPickerPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public LocationPickerFactory(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final LocationPickerPresenter create(LocationPickerScreen screen, Navigator navigator) {
        return new LocationPickerPresenter(screen, navigator, component.activityComponent.addressFactory.get(), component.activityComponent.composeFactory.get(), component.appComponent.stringResolver());
    }
}
