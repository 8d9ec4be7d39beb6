/*
 * A composable body for a text field that captures sixteen settings at construction. When the
 * composer decides the group must run, it builds an inner content object from fifteen of them,
 * wraps it through ce3.b and hands it to the decorator, falling back to a default decorator when
 * none was given. Otherwise it skips the group. Trace events bracket the work only while a trace
 * is in progress.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BasicTextFieldContent implements Function2 {
    public final cig decorator;
    public final ekg valueHolder;
    public final oog lineLimits;
    public final opg textStyleHolder;
    public final boolean singleLine;
    public final boolean readOnly;
    public final q0h cursorBrush;
    public final bmg keyboardOptions;
    public final lw1 interactionSource;
    public final boolean enabled;
    public final vse selectionColors;
    public final w0c scrollState;
    public final rvg layoutState;
    public final vlc onTextLayout;
    public final boolean visualTransformed;
    public final oq9 textToolbarHolder;

    public BasicTextFieldContent(
            cig decorator,
            ekg valueHolder,
            oog lineLimits,
            opg textStyleHolder,
            boolean singleLine,
            boolean readOnly,
            q0h cursorBrush,
            bmg keyboardOptions,
            lw1 interactionSource,
            boolean enabled,
            vse selectionColors,
            w0c scrollState,
            rvg layoutState,
            vlc onTextLayout,
            boolean visualTransformed,
            oq9 textToolbarHolder) {

        this.decorator = decorator;
        this.valueHolder = valueHolder;
        this.lineLimits = lineLimits;
        this.textStyleHolder = textStyleHolder;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.cursorBrush = cursorBrush;
        this.keyboardOptions = keyboardOptions;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.selectionColors = selectionColors;
        this.scrollState = scrollState;
        this.layoutState = layoutState;
        this.onTextLayout = onTextLayout;
        this.visualTransformed = visualTransformed;
        this.textToolbarHolder = textToolbarHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing the second argument throws NullPointerException if it is null.
        int valueChangedBits = (Integer) obj2;

        // isTracable is false only when the low two bits equal 2. Bits 6 give false and bits 7
        // give true. The low bit alone goes to composer.shouldExecute.
        boolean isTracable = (valueChangedBits & 3) != 2;

        // The low bit of the changed bits is passed as the second argument; when shouldExecute
        // returns false the group is skipped and the composer keeps what it emitted before.
        if (composer.shouldExecute(isTracable, valueChangedBits & 1)) {
            // traceEventStart and traceEventEnd sit behind the same check so that a trace section
            // is only ended when one was started.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-673241599, valueChangedBits, -1, "androidx.compose.foundation.text.BasicTextField.<anonymous>.<anonymous> (BasicTextField.kt:467)");
            }

            cig decorator = this.decorator;
            // A null decorator is replaced by pk1$a.a, so the content always reaches some
            // decorator.
            if (decorator == null) {
                decorator = pk1$a.a;
            }

            // A fresh inner content holding every captured setting except the decorator is built
            // on each pass that executes.
            BasicTextFieldContent2 content = new BasicTextFieldContent2(
                    valueHolder,
                    lineLimits,
                    textStyleHolder,
                    singleLine,
                    readOnly,
                    cursorBrush,
                    keyboardOptions,
                    interactionSource,
                    enabled,
                    selectionColors,
                    scrollState,
                    layoutState,
                    onTextLayout,
                    visualTransformed,
                    textToolbarHolder);

            // ce3.b receives a fixed key, the content and the composer; the decorator is then
            // called with that result, the composer and 6.
            decorator.a(ce3.b(1969169726, content, composer), composer, 6);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
