/*
 * Builds a new StorageUtils on every get() call from the Android Context held by the module's
 * source, which must be a ContextHolder.
 */
package unnamed;

import android.content.Context;

public final class ContextFactoryProvider implements InstanceProvider {
    public final CacheDirectoriesSupplier module;

    public ContextFactoryProvider(CacheDirectoriesSupplier cacheDirectoriesSupplier) {
        this.module = cacheDirectoriesSupplier;
    }

    @Override
    public final Object get() {
        Context context = ((ContextHolder) this.module.source).context;
        return new StorageUtils(context);
    }
}
