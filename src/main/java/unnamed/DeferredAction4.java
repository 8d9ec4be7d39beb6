/*
 * Deferred no-argument action whose behaviour is chosen by kind. Kind 0 passes the product id of a
 * compatible-assortments product row to a one-argument callback; the other branch sends a stored
 * UI event to a shower-date bottom sheet state's event sink. Both references are stored untyped
 * and cast on every call, so each kind must be paired with objects of the matching types.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen;
import st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsScreen;
import com.slack.circuit.runtime.CircuitUiEvent;

public final class DeferredAction4 implements Function0 {
    public final int kind;
    public final Object visible;
    public final Object viewModel;

    public DeferredAction4(int i, Object ref, Object ref2) {
        this.kind = i;
        this.visible = ref;
        this.viewModel = ref2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.visible;
        Object obj2 = this.viewModel;
        switch (i) {
            case 0:
                ((Function1) obj).invoke(((CompatibleAssortmentsScreen.State.ProductRow) obj2).product.id);
                return Unit.INSTANCE;
            // Every kind other than 0 comes here, not only 1.
            default:
                ((ShowerDateBottomSheetScreen.State) obj).eventSink.invoke((ShowerDateBottomSheetScreen.UiEvent) obj2);
                return Unit.INSTANCE;
        }
    }
}
