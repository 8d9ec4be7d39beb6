/*
 * Two-argument function that takes a Compose composer and an integer. It calls
 * RegistryUiKt.PendingScrollToItemHandler with the registry params, image list scope, item index,
 * callback and content stored at construction.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.main.RegistryScreen;
import st.babyli.babylist.feature.registry.main.RegistryUiKt;

public final class RegistryMainAction implements Function2 {
    public final RegistryScreen.RegistryScreenParams params;
    public final ImageListScope scope;
    /**
     * index is a boxed Integer passed on as is, so a null value reaches the handler unchanged.
     */
    public final Integer index;
    public final Function1 callback;
    public final Function2 content;
    public final int changed;

    public RegistryMainAction(RegistryScreen.RegistryScreenParams registryScreenParams, ImageListScope imageListScope, Integer num, Function1 function1, Function2 function2, int i) {
        this.params = registryScreenParams;
        this.scope = imageListScope;
        this.index = num;
        this.callback = function1;
        this.content = function2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.changed;
        // The stored changed flags get bit 0 set before updateChangedFlags. For example, changed 4
        // becomes 5, and changed 5 stays 5.
        RegistryUiKt.PendingScrollToItemHandler(this.params, this.scope, this.index, this.callback, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
