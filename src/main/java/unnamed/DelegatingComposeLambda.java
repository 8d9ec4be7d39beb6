/*
 * Restart lambda that asks the owner to render the captured content again with fixed change flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelegatingComposeLambda implements Function2 {

    public final Function0 content;

    public final ComposableHost owner;

    /**
     * The int argument is not stored, so the caller's value has no effect on invoke.
     */
    public DelegatingComposeLambda(ComposableHost owner, Function0 content, int i) {
        this.owner = owner;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // 7 | 1 is 7, so updateChangedFlags always receives 7 whatever the caller supplied.
        int i = 7 | 1;
        owner.render(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
