/*
 * Compose content lambda for a text field decoration. Compose calls it with the inner text field
 * slot, a Composer and the changed flags. It decides from those flags whether to run, and if so
 * passes the stored theme value, label, placeholder, enabled flag, colors, text style, shape and
 * corner radius, together with the inner text field, to fa1.d. When skipped it only tells the
 * composer to jump to the group end.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.input.TextFieldValue;

public final class BaseTextFieldContent implements Function3 {

    public final TextFieldValue theme;

    public final String label;

    public final FloatSource placeholder;

    public final boolean enabled;

    public final thg colors;

    public final Factory textStyle;

    public final udb shape;

    public final float cornerRadius;

    public BaseTextFieldContent(TextFieldValue theme, String label, FloatSource placeholder, boolean enabled, thg colors, Factory textStyle, udb shape, float cornerRadius) {
        this.theme = theme;
        this.label = label;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.colors = colors;
        this.textStyle = textStyle;
        this.shape = shape;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final Object invoke(Object content, Object composerArg, Object changedArg) {
        Function2 innerTextField = (Function2) content;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        int dirty = changed;
        // Throws NullPointerException right away if the inner text field slot is null.
        innerTextField.getClass();

        // Bits 1 and 2 hold innerTextField's change state. If both are clear the caller gave no
        // answer, so the composer is asked: 4 marks it changed and 2 marks it the same. With
        // changed 0 and an unchanged slot, dirty becomes 2, 2 & 19 is 2, which is not 18, so the
        // body still runs. Only dirty values such as 18, with bit 0 clear, make it skip.
        if ((changed & 6) == 0) {
            dirty |= composer.changed(innerTextField) ? 4 : 2;
        }
        // The body runs unless the flags show nothing changed. In that case composer.skipToGroupEnd() skips it.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-260173616, dirty, -1, "com.example.app.design.components.BaseTextField.<anonymous> (AppTextField.kt:352)");
            }
            // (dirty << 3) & 112 moves innerTextField's flag bits 1 to 3 up into bits 4 to 6, the
            // slot of the callee's second argument, and drops every other bit. For example, dirty
            // 4 becomes 32.
            fa1.d(this.theme.a.b, innerTextField, this.label, this.placeholder, this.enabled, this.colors, this.textStyle, this.shape, this.cornerRadius, composer, (dirty << 3) & 112);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
