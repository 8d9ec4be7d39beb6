/*
 * One class serves several callbacks, and kind picks the behaviour on each call. Cases 1 and 2
 * build an event from the argument and send it to the screen state's event sink. Case 0 reads a
 * float from a Function0 target and passes it to the argument. Any other kind returns R.d() from
 * an ikg target.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPreferencesScreen;
import st.babyli.babylist.feature.shop.productdetails.actionfooter.ProductDetailsActionFooterScreen;
import androidx.compose.ui.text.input.TextFieldValue;

// Callback lambdas selected by kind; most forward the received value to a
// screen state's event sink.
public final class ScreenCallback3 implements Function1 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(final Object p1) {
        // The target's type must match the kind it was built with, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            // The argument must be a Number. It is narrowed to an int option index.
            case 2: {
                ((ProductDetailsActionFooterScreen.State)this.target).eventSink.invoke(new ProductDetailsActionFooterScreen.Event.OptionSelected(((Number)p1).intValue()));
                return Unit.INSTANCE;
            }
            case 1: {
                final TextFieldValue textFieldParams = (TextFieldValue)p1;
                // Calling getClass throws NullPointerException when the argument is null, before
                // any event is sent.
                textFieldParams.getClass();
                ((EditWishlistPreferencesScreen.State)this.target).eventSink.invoke(new EditWishlistPreferencesScreen.Event.LovesTwoUpdated(textFieldParams));
                return Unit.INSTANCE;
            }
            default: {
                // Unlike the other cases, this returns R.d()'s value instead of Unit.
                return ((ikg)this.target).R.d();
            }
            case 0: {
                ((y38)p1).e(((Number)((Function0)this.target).invoke()).floatValue());
                return Unit.INSTANCE;
            }
        }
    }

    public ScreenCallback3(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
