/*
 * One-argument callback with three behaviours chosen by kind. Kind 0 stores a string in a mutable
 * state. Any other kind null-checks a shoe size, then sends a SelectSize event to the screen's
 * event sink.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.wishlist.create.ShoeSizeScreen;

public final class SwitchFunction16 implements Function1 {
    public final int kind;
    public final Object viewModel;

    public SwitchFunction16(Object ref, int i) {
        this.kind = i;
        this.viewModel = ref;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.viewModel;
        switch (i) {
            case 0:
                ((MutableState) obj2).setValue((String) obj);
                return Unit.INSTANCE;
            case 1:
                // This branch returns the result of IndexedStates.select for the stored state and
                // the integer, not Unit.
                return IndexedStates.select((IndexedState) obj2, (Integer) obj);
            default:
                ShoeSizeScreen.ShoeSize size = (ShoeSizeScreen.ShoeSize) obj;
                size.getClass();
                ((ShoeSizeScreen.State) obj2).eventSink.invoke(new ShoeSizeScreen.Event.SelectSize(size));
                return Unit.INSTANCE;
        }
    }
}
