/*
 * Compose-style two-argument callback with two modes chosen by the constructor. The Function1
 * constructor sends a StoreClicked event built from the second argument. The InteractionSource
 * constructor draws that source's content with the Composer given as the first argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.additemshome.AddItemsHomeScreen;
import st.babyli.babylist.model.StoreOrBrand;

public final class ScopedInvoker implements Function2 {

    public final int id;
    public final Object target;

    public ScopedInvoker(InteractionSource interactionSource, int i) {
        this.id = 1;
        this.target = interactionSource;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.id;
        Object target = this.target;
        // id 0 uses only p2, as a StoreOrBrand; the other mode uses only p1, as a Composer.
        switch (i) {
            case 0:
                ((Function1) target).invoke(new AddItemsHomeScreen.Event.StoreClicked((StoreOrBrand) p2));
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) p1;
                InteractionContent.draw((InteractionSource) target, composer, Transaction.packBits(1));
                return Unit.INSTANCE;
        }
    }

    public ScopedInvoker(Function1 function1) {
        this.id = 0;
        this.target = function1;
    }
}
