/*
 * Builds the partner-and-collaborators presenter for a navigator and screen. It mixes app-wide
 * pieces (the registry repository and string resolver) with the activity's
 * partnerCollaboratorHelper, wl6Provider and partnerCollaboratorFactory.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsPresenter;
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen;

/**
 * The activity component's factory of PartnerAndCollaboratorsPresenter (binding 157).
 */
public final class PartnerAndCollaboratorsPresenterFactoryImpl implements PartnerAndCollaboratorsPresenter.PartnerPresenterAssistedFactory {
    /**
     * Read on each call rather than unpacked at construction.
     */
    public final ActivityComponentImpl.ComponentProvider component;

    public PartnerAndCollaboratorsPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final PartnerAndCollaboratorsPresenter createPresenter(Navigator navigator, PartnerAndCollaboratorsScreen screen) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        // A new DialogHost and ResultChannel are made on every call, so presenters do not share
        // dialog state or pending results. The repository and factories come from providers
        // instead.
        return new PartnerAndCollaboratorsPresenter(screen,
                navigator,
                new DialogHost(),
                app.registryRepo.get(),
                new ResultChannel<>(),
                activity.partnerCollaboratorHelper(),
                activity.wl6Provider.get(),
                app.stringResolver(),
                activity.partnerCollaboratorFactory.get());
    }
}
