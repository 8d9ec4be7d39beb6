/*
 * No-argument callback bound to one product id. Each call wraps that id in a new VersionSelected
 * event and passes it to the selection handler.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsScreen;

public final class CompareVersionsLambda implements Function0 {

    public final Function1 onSelected;

    public final String productId;

    /**
     * Parameters come in the order id, then handler. This is the reverse of the field order, so
     * callers must pass the id first.
     */
    public CompareVersionsLambda(String productId, Function1 onSelect) {
        this.onSelected = onSelect;
        this.productId = productId;
    }

    @Override
    public final Object invoke() {
        CompareProductVersionsScreen.Event.VersionSelected selectVariant = new CompareProductVersionsScreen.Event.VersionSelected(this.productId);
        this.onSelected.invoke(selectVariant);
        return Unit.a;
    }
}
