/*
 * When invoked, tracks an analytics event for a registry's privacy level. The registry's privacy
 * setting is converted to a search level, then passed with the presenter's tracker into an
 * AssortmentActionFunction that EventTracker.runTracking executes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.pauseresume.pause.PauseRegistryPresenter;
import st.babyli.babylist.model.PrivacySettingType;
import st.babyli.babylist.model.registry.Registry;
import st.babyli.babylist.utility.EventTracker;

public final class UpdatePrivacyAction implements Function0 {
    public final PauseRegistryPresenter presenter;
    public final Registry registry;

    public UpdatePrivacyAction(PauseRegistryPresenter pauseRegistryPresenter, Registry registry) {
        this.presenter = pauseRegistryPresenter;
        this.registry = registry;
    }

    @Override
    public final Object invoke() {
        AnalyticsEvents.RegistrySearchLevel searchLevel;
        PrivacySettingType privacy;
        EventTracker eventTracker = this.presenter.resources;
        Registry registry = this.registry;
        // A null registry or a null privacy setting still tracks the event, with a null search
        // level, rather than skipping it.
        if (registry == null || (privacy = registry.getPrivacy()) == null) {
            searchLevel = null;
        } else {
            searchLevel = PromotionalEnumParser.toSearchLevel(privacy);
        }
        EventTracker.runTracking(new AssortmentActionFunction(1, eventTracker, searchLevel));
        return Unit.INSTANCE;
    }
}
