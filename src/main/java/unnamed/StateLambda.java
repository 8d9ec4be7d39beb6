/*
 * Runs a CatalogFeaturedDealTile call again with the stored modifier, tile model and click
 * callback. invoke casts the first argument to Composer, checks only that the second is an
 * Integer, and passes a changed mask of updateChangedFlags(1) whatever values are stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateLambda implements Function2 {
    public final Modifier modifier;
    public final CatalogFeaturedDealTileModel model;
    public final Function0 onClick;

    public StateLambda(Modifier modifier2, CatalogFeaturedDealTileModel catalogFeaturedDealTileModel, Function0 function0, int flags) {
        this.modifier = modifier2;
        this.model = catalogFeaturedDealTileModel;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        CatalogFeaturedDealTileKt.CatalogFeaturedDealTile(this.modifier, this.model, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
