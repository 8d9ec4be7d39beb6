/*
 * Accepts a text field value and does nothing with it, returning Unit; an argument of any other
 * type throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.input.TextFieldValue;

public final class NoOpConsumer2 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextFieldValue textFieldParams = (TextFieldValue) obj;
        return Unit.INSTANCE;
    }
}
