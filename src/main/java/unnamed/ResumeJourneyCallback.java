/*
 * When invoked, sends the GoBack event to the resume journey screen's event sink and returns Unit,
 * so it can act as a no-argument back handler.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.pauseresume.resume.journey.ResumeJourneyScreen;

public final class ResumeJourneyCallback implements Function0 {
    public final ResumeJourneyScreen.State callback;

    public ResumeJourneyCallback(ResumeJourneyScreen.State callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.eventSink.invoke(ResumeJourneyScreen.Event.GoBack.INSTANCE);
        return Unit.INSTANCE;
    }
}
