/*
 * Captures a modifier, a featured deal tile model and an action so that CatalogFeaturedDealTile
 * can be recomposed later with a supplied Composer.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {

    public final Modifier modifier;
    public final CatalogFeaturedDealTileModel state;
    public final Function0 onAction;

    /**
     * invoke does not read the flags argument. It always passes updateChangedFlags(1) as the
     * changed value.
     */
    public ContentLambda(Modifier modifier, CatalogFeaturedDealTileModel state,
        Function0 onAction, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer comp = (Composer) composer;
        ((Integer) intValue).getClass();
        int packed = RecomposeScopeImplKt.updateChangedFlags(1);
        CatalogFeaturedDealTileKt.CatalogFeaturedDealTile(this.modifier,
            this.state,
            this.onAction,
            comp,
            packed);
        return Unit.INSTANCE;
    }
}
