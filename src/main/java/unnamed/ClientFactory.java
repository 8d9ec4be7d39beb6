/*
 * Builds API clients: b casts the options to gj0 and passes them into a new ehi, together with the
 * context, looper, settings and both callback objects.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends f30.a {
    @Override
    public final f30.f b(Context context, Looper looper, j33 settings, Object options, c6i callbacks, c6i otherCallbacks) {
        gj0 apiOptions = (gj0) options;
        return new ehi(context, looper, settings, apiOptions, callbacks, otherCallbacks);
    }
}
