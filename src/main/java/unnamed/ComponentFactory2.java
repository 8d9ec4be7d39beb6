/*
 * Builds a RegItemDetailsHelper for a navigator and event location. Each helper gets a fresh
 * ResultChannel and an event tracker fetched from the session component's provider at creation
 * time.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;

public final class ComponentFactory2 implements RegItemDetailsHelper.Factory {
    public final AppGraph.Builder component;

    public ComponentFactory2(AppGraph.Builder builder) {
        this.component = builder;
    }

    @Override
    public final RegItemDetailsHelper create(AnalyticsEvents.EventLocation eventLocation, Navigator targetRegistry) {
        return new RegItemDetailsHelper(targetRegistry, eventLocation, new ResultChannel<>(), this.component.sessionComponent.eventTrackerProvider.get());
    }
}
