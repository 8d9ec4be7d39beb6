/*
 * No-argument callback whose kind decides what it does with two untyped arguments. Kind 0 records
 * a banner ad view through the presenter's tracker and tracking location. Any other kind sends a
 * RegistrySelected event carrying the registry's id to the switch-registry state's event sink.
 * Both paths return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.placements.BannerAdPresenter;
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryScreen;
import st.babyli.babylist.model.placements.Ad;
import st.babyli.babylist.utility.EventTracker;

public final class PlacementOrRegistryCallback implements Function0 {
    /**
     * 0 expects a BannerAdPresenter and an Ad.Banner, and every other value expects a
     * SwitchRegistryScreen.State and a RegistrySummary; wrong types fail with ClassCastException
     * on invoke.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public PlacementOrRegistryCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                BannerAdPresenter presenter = (BannerAdPresenter)this.first;
                Ad.Banner banner = (Ad.Banner)this.second;
                EventTracker tracker = presenter.getTracker();
                AnalyticsEvents.EventLocation location = presenter.trackingLocation();
                tracker.getClass();
                EventTracker.runTracking(new TrackAdViewAction(tracker, banner, location));
                return Unit.INSTANCE;
            default:
                SwitchRegistryScreen.State state = (SwitchRegistryScreen.State)this.first;
                SwitchRegistryScreen.RegistrySummary registry = (SwitchRegistryScreen.RegistrySummary)this.second;
                state.getEventSink().invoke(new SwitchRegistryScreen.Event.RegistrySelected(registry.getId()));
                return Unit.INSTANCE;
        }
    }
}
