/*
 * Restart lambda that, when invoked with a composer, calls AccessibilityStateObserver.observeState
 * again with the stored owner, change callback and dispose callback.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectorLambda2 implements Function2 {
    public final LifecycleHost owner;
    public final Function1 onChange;
    public final Function0 onDispose;

    public SelectorLambda2(LifecycleHost owner, Function1 onChange, Function0 onDispose, int changed) {
        this.owner = owner;
        this.onChange = onChange;
        this.onDispose = onDispose;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Forwards fixed flags, updateChangedFlags(1), so only bit 0 is set, whatever the call
        // site passed.
        AccessibilityStateObserver.observeState(this.owner, this.onChange, this.onDispose, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
