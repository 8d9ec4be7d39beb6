/*
 * Composes the share screen's TabRow with the two captured ints and the result callback, exposed
 * as a Composer/int function.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.share.ShareRegistryUiKt;

public final class FeatureLaunchFunction implements Function2 {
    public final int $screenId;
    public final int $listMode;
    public final Function1 $onResult;

    /**
     * The third int argument is not stored.
     */
    public FeatureLaunchFunction(int i, int i2, int i3, Function1 function1) {
        this.$screenId = i;
        this.$listMode = i2;
        this.$onResult = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ShareRegistryUiKt.TabRow(this.$screenId, this.$listMode, this.$onResult, composer, changed);
        return Unit.INSTANCE;
    }
}
