/*
 * Bundles the three constructor arguments with an empty HashMap and a static tag computed once by
 * kea.f from "DelayedWorkTracker".
 */
package unnamed;

import java.util.HashMap;

public final class DelayedWorkTrackerState {
    public static final String e = kea.f("DelayedWorkTracker");
    public final e48 a;
    public final xh5 b;
    public final pz9 c;
    public final HashMap d;

    public DelayedWorkTrackerState(final e48 runner, final xh5 alarms, final pz9 clock) {
        this.a = runner;
        this.b = alarms;
        this.c = clock;
        this.d = new HashMap<>();
    }
}
