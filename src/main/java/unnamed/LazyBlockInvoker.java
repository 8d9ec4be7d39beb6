/*
 * Composable lambda that renders the stored block through its host, passing changed flags computed
 * by updateChangedFlags from the fixed value 7.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LazyBlockInvoker implements Function2 {

    public final ContentHost host;
    public final Function0 block;

    public LazyBlockInvoker(ContentHost host, Function0 block, int i) {
        this.host = host;
        this.block = block;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ContentHost owner = this.host;
        owner.render(this.block, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
