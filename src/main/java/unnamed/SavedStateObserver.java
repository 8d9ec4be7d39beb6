/*
 * Lifecycle observer that ties one key's callback in registry h8 to the owner's lifecycle. On
 * ON_START it registers the restorer and callback pair under the key and delivers any result
 * already waiting. On ON_STOP it drops the registration, and on ON_DESTROY it calls
 * registry.f(key). It ignores every other event.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateObserver implements l6a {
    public final h8 registry;
    public final String key;
    public final o7 callback;
    public final p7 restorer;

    public SavedStateObserver(h8 registry, String key, o7 callback, p7 restorer) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.restorer = restorer;
    }

    @Override
    public final void H(q6a source, v5a.a event) {
        h8 registry = this.registry;
        String key = this.key;
        if (v5a.a.ON_START != event) {
            if (v5a.a.ON_STOP == event) {
                registry.e.remove(key);
                return;
            } else {
                if (v5a.a.ON_DESTROY == event) {
                    registry.f(key);
                    return;
                }
                return;
            }
        }
        Map callbacks = registry.e;
        Bundle bundle = registry.g;
        LinkedHashMap parsedResults = registry.f;
        callbacks.put(key, new h8.a<>(this.restorer, this.callback));
        // A result waiting in registry.f is removed before the callback gets it, so a later start
        // does not deliver it again.
        if (parsedResults.containsKey(key)) {
            Object result = parsedResults.get(key);
            parsedResults.remove(key);
            this.callback.a(result);
        }
        // The bundle entry is removed first and then passed through restorer.c with its b and a
        // fields.
        n7 pendingResult = (n7) qy1.a(key, bundle);
        if (pendingResult != null) {
            bundle.remove(key);
            this.callback.a(this.restorer.c(pendingResult.b, pendingResult.a));
        }
    }
}
