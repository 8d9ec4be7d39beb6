package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.registry.pauseresume.resume.arrivaldate.ResumeArrivalDatePresenter;
import st.babyli.babylist.feature.registry.pauseresume.resume.arrivaldate.ResumeArrivalDateScreen;

/**
 * Builds the resume journey's arrival-date step for each navigator: a fresh result channel for the
 * date picked, and the app's event tracker.
 */
public final class ResumeArrivalDatePresenterFactoryImpl implements ResumeArrivalDatePresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider parent;

    public ResumeArrivalDatePresenterFactoryImpl(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.parent = switchingProvider;
    }

    @Override
    public final ResumeArrivalDatePresenter create(Navigator navigator, ResumeArrivalDateScreen screen) {
        return new ResumeArrivalDatePresenter(screen, navigator, new ResultChannel<>(), parent.appComponent.eventTracker.get());
    }
}
