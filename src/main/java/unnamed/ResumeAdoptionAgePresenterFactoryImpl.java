package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage.ResumeAdoptionAgePresenter;
import st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage.ResumeAdoptionAgeScreen;

/**
 * Builds the resume journey's adoption-age step for each navigator: a fresh channel for the results
 * of the later steps, and the app's event tracker.
 */
public final class ResumeAdoptionAgePresenterFactoryImpl implements ResumeAdoptionAgePresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider parent;

    public ResumeAdoptionAgePresenterFactoryImpl(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.parent = switchingProvider;
    }

    @Override
    public final ResumeAdoptionAgePresenter create(Navigator navigator, ResumeAdoptionAgeScreen screen) {
        return new ResumeAdoptionAgePresenter(screen, navigator, new ResultChannel<>(), parent.appComponent.eventTracker.get());
    }
}
