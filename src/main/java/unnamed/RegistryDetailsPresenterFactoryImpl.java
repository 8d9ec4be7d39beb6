package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.registry.details.RegistryDetailsPresenter;
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerCollabSnackbarPresenter;

/**
 * The activity component's factory of the registry details presenter (binding 191): the registry
 * repository, the string resolver, an event logger (the presenter's one event is named nowhere, so
 * it receives none), the activity navigator, the event tracker, the save-toolbar and partner
 * result channels, the partner selections' snackbar, the header presenter's factory (binding 190),
 * the photo gallery and the owner's edit switch on the component's role store.
 */
public final class RegistryDetailsPresenterFactoryImpl implements RegistryDetailsPresenter.PresenterFactory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public RegistryDetailsPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public RegistryDetailsPresenter create(Navigator navigator) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        PartnerCollabSnackbarPresenter partnerSnackbar = activity.partnerCollaboratorHelper();
        return new RegistryDetailsPresenter(navigator, app.registryRepo.get(), app.stringResolver(), (event, bundle) -> { },
                activity.activityNavigator.get(), app.eventTracker.get(), new ResultChannel<>(), new ResultChannel<>(), partnerSnackbar,
                activity.registryHeaderFactory.get(), app.photoGalleryStore.get(), new FeatureFlags(activity.registryDebugSupport()));
    }
}
