package unnamed;

import st.babyli.babylist.feature.registry.pauseresume.resume.journey.ResumeJourneyPresenter;
import st.babyli.babylist.feature.registry.pauseresume.resume.journey.ResumeJourneyScreen;
import com.slack.circuit.runtime.Navigator;

public final class ResumeJourneyPresenterFactory implements ResumeJourneyPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider parent;

    public ResumeJourneyPresenterFactory(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.parent = switchingProvider;
    }

    @Override
    public final ResumeJourneyPresenter create(ResumeJourneyScreen resumeJourneyScreen, com.slack.circuit.runtime.Navigator navigator) {
        return new ResumeJourneyPresenter(resumeJourneyScreen, navigator, new ResultChannel<>(), this.parent.appComponent.eventTracker.get());
    }
}
