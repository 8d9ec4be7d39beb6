/*
 * Callback that takes an AnnotatedString, forwards it to the owner's listener only when enabled,
 * and returns whether it did.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.AnnotatedString;

public final class ConditionalActionFunction implements Function1 {

    public final boolean enabled;

    public final TextActionHost owner;

    public ConditionalActionFunction(boolean enabled, TextActionHost owner) {
        this.enabled = enabled;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        AnnotatedString annotatedText2 = (AnnotatedString) obj;
        // When disabled, the text is dropped and FALSE is returned without reading owner, so
        // owner.listener is accessed only in the enabled case.
        if (!this.enabled) {
            return Boolean.FALSE;
        }
        this.owner.listener.onText(annotatedText2);
        return Boolean.TRUE;
    }
}
