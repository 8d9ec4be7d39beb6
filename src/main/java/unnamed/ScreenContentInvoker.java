/*
 * Composable Function2 that draws the held title and ComposableLambda through cacheStore.render
 * with the given Composer, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ScreenContentInvoker implements Function2 {
    public final CacheStore cacheStore;
    public final ComposableLambda icon;
    public final String title;

    /**
     * The int argument is dropped; only the store, the title and the lambda are kept.
     */
    public ScreenContentInvoker(CacheStore cacheStore, String str, ComposableLambda composeLambda, int i) {
        this.cacheStore = cacheStore;
        this.title = str;
        this.icon = composeLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming changed flags are only null-checked; a fixed RecomposeScopeImplKt.updateChangedFlags(49) is passed instead.
        this.cacheStore.render(this.title, this.icon, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
