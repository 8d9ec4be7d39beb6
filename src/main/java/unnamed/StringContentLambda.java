/*
 * Restart lambda for a product tile image. It keeps the image URL, description, badge, modifier
 * and change flags of one call. When invoked, it calls ProductTileImage again with those values
 * and bit 0 of the flags set.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringContentLambda implements Function2 {
    public final String imageUrl;
    public final String description;
    public final ProductTileBadge badge;
    public final Modifier modifier;
    public final int changed;

    public StringContentLambda(String imageUrl, String description, ProductTileBadge productTileBadge, Modifier modifier2, int changed) {
        this.imageUrl = imageUrl;
        this.description = description;
        this.badge = productTileBadge;
        this.modifier = modifier2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming flags argument is only cast and type-checked; the stored flags are
        // forwarded with bit 0 set.
        ProductTileKt.ProductTileImage(this.imageUrl, this.description, this.badge, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
