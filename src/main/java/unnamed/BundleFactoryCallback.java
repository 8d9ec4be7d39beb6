/*
 * Implements three callback interfaces at once: the appender does nothing, each dispatcher entry
 * is released, and fromBundle rebuilds a PercentLength.
 */
package unnamed;

import android.os.Bundle;

public final class BundleFactoryCallback implements ListenerHost.Appender, Bundleable.Creator, Dispatcher.Callback {
    @Override
    public final void invoke(Object listener) {
    }

    @Override
    public final void onEntry(Dispatcher.Entry entry, Dispatcher dispatcher, boolean flag) {
        entry.release();
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // A missing rating type reads as -1, so it fails this check just like any value other than
        // 1.
        Preconditions2.checkArgument(bundle.getInt(RatingFields.FIELD_RATING_TYPE, -1) == 1);
        float f = bundle.getFloat(PercentLength.FIELD_PERCENT, -1.0f);
        // A percent of -1 marks a missing value and yields the no-argument PercentLength.
        return f == -1.0f ? new PercentLength() : new PercentLength(f);
    }
}
