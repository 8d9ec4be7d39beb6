/*
 * Implements g4f by returning a fixed default w3f that expires one hour after the call and is
 * built from constant limits, flags and numbers.
 */
package unnamed;

import org.json.JSONObject;

public final class DefaultSettingsProvider implements g4f {
    public static w3f createDefaultConfig(sp9 context) {
        w3f.b limits = new w3f.b(8);
        w3f.a flags = new w3f.a(true, false, false);
        // Defaults expire one hour from now.
        long currentTimeMillis = System.currentTimeMillis() + 3600000L;
        return new w3f(currentTimeMillis, limits, flags, 10.0, 1.2, 60);
    }

    @Override
    public final w3f a(sp9 context, JSONObject json) {
        // The JSON is never read, so every call gets the same defaults apart from the expiry time.
        return createDefaultConfig(context);
    }
}
