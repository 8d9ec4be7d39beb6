/*
 * Passes on only the events whose name is in listener.a. It puts the name, or its mapping from
 * ib9.f when that is non-null, into a new Bundle under "events" and hands the bundle to
 * listener.b.a with 2.
 */
package unnamed;

import android.os.Bundle;

public final class SubscribedAnalyticsEventForwarder implements u0j {
    public final nni a;

    public SubscribedAnalyticsEventForwarder(final nni listener) {
        this.a = listener;
    }

    // Forwards subscribed events, reporting them under their mapped name when one exists.
    @Override
    public final void onEvent(final String origin, final String name, final Bundle params, final long timestamp) {
        final nni listener = this.a;
        if (!listener.a.contains(name)) {
            // Names not in the set end the call with nothing sent.
            return;
        }
        final Bundle bundle = new Bundle();
        final l19 table = bji.a;
        final String mapped = ib9.f(name, ev3.e, ev3.c);
        bundle.putString("events", mapped != null ? mapped : name);
        listener.b.a(2, bundle);
    }
}
