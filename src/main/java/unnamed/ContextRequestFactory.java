/*
 * Builds a ResourceCacheKey from the context, density and resource cache config read through the
 * handler, or returns null when no config is available.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class ContextRequestFactory implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ResultHandler2 resultHandler2 = (ResultHandler2) obj;
        int defaultIndex = ThemeDefaults.DEFAULT_INDEX;
        Context context = (Context) resultHandler2.handle(ComposeLocals.CONTEXT);
        Density density = (Density) resultHandler2.handle(CompositionLocalKeys.DENSITY);
        ResourceCacheConfig config = (ResourceCacheConfig) resultHandler2.handle(ResourceCacheLocals.CONFIG);
        // Without a config no key is made, even though context and density were already read.
        if (config == null) {
            return null;
        }
        return new ResourceCacheKey(context, density, config.first, config.second);
    }
}
