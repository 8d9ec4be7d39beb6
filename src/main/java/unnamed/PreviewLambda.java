/*
 * Function2 that renders CashFundShopTile with the given composer and changed flags from
 * RecomposeScopeImplKt.updateChangedFlags(1); the second argument is unboxed, which throws on
 * null, and is otherwise ignored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();

        Composer composer = (Composer) obj;
        CashFundShopTileKt.CashFundShopTile(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
