/*
 * Function2 adapter that, when Compose calls it with a composer, re-invokes the product info
 * composable with the captured modifier, item and label.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.model.catalog.CatalogItem;

public final class CatalogItemComposable implements Function2 {
    public final Modifier context;
    public final CatalogItem item;
    public final String label;
    public final int changed;

    public CatalogItemComposable(Modifier modifier2, CatalogItem catalogItem, String str, int changed) {
        this.context = modifier2;
        this.item = catalogItem;
        this.label = str;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 of the captured changed mask is set before it goes through updateChangedFlags. The
        // int argument is only unboxed; the flags come from the captured value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SimilarItemsRowKt.productInfo(this.context, this.item, this.label, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
