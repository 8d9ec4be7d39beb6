/*
 * Zero-argument callback that passes its stored size option to onSelected and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.wishlist.create.ShoeSizeScreen;

public final class ShoeSizeCallbackAction implements Function0 {
    public final ShoeSizeScreen.SizeOption item;
    public final Function1 onSelected;

    public ShoeSizeCallbackAction(Function1 function1, ShoeSizeScreen.SizeOption option) {
        this.onSelected = function1;
        // The constructor takes the function first and the option second.
        this.item = option;
    }

    @Override
    public final Object invoke() {
        this.onSelected.invoke(this.item);
        return Unit.INSTANCE;
    }
}
