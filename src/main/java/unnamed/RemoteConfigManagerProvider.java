/*
 * Supplies the Firebase Performance RemoteConfigManager singleton and checks that it is not null
 * before returning it.
 */
package unnamed;

import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigManagerProvider implements Provider2 {
    @Override
    public final Object get() {
        RemoteConfigManager instance = RemoteConfigManager.getInstance();
        NullChecks.checkProvidesReturn(instance);
        return instance;
    }
}
