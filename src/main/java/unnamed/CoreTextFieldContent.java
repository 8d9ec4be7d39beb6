/*
 * Composable body that builds a text field's inner layout. It forms a modifier chain that starts
 * with a minimum height read from the b5a state and can add line-count limits. It then adds a
 * selection modifier picked by the orientation held in the xkg, the four supplied modifiers, a
 * style modifier and a scroll modifier. That chain goes, with a TextFieldContentBlock content
 * lambda, to rjf.a. The xkg's e field is shared mutable state: each composition compares the
 * current selection with it and then overwrites it, so the result depends on the previous call.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoreTextFieldContent implements Function2 {
    public final b5a textState;
    public final opg style;
    public final int minLines;
    public final int maxLines;
    public final xkg textStyleState;
    public final ing selectionState;
    public final trh keyboardOptions;
    public final Modifier modifierFirst;
    public final Modifier modifierSecond;
    public final Modifier modifierThird;
    public final Modifier modifierFourth;
    public final pv1 scrollState;
    public final hlg layoutState;
    public final boolean singleLine;
    public final Function1 onValueChange;
    public final urb visualTransformation;
    public final cn5 colors;

    public CoreTextFieldContent(b5a textSelectionLayout, opg textStyle, int i, int i2, xkg textStyleHolder, ing textFieldParams, trh floatScaler, Modifier modifierFirst, Modifier modifierSecond, Modifier modifierThird, Modifier modifierFourth, pv1 textScrollState, hlg modifierState, boolean z, Function1 function1, urb textSelectionRange, cn5 density) {
        this.textState = textSelectionLayout;
        this.style = textStyle;
        this.minLines = i;
        this.maxLines = i2;
        this.textStyleState = textStyleHolder;
        this.selectionState = textFieldParams;
        this.keyboardOptions = floatScaler;
        this.modifierFirst = modifierFirst;
        this.modifierSecond = modifierSecond;
        this.modifierThird = modifierThird;
        this.modifierFourth = modifierFourth;
        this.scrollState = textScrollState;
        this.layoutState = modifierState;
        this.singleLine = z;
        this.onValueChange = function1;
        this.visualTransformation = textSelectionRange;
        this.colors = density;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The body runs unless the low two bits of changed are exactly 2; in that case the else
        // branch skips the group.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-44346382, changed, -1, "androidx.compose.foundation.text.CoreTextField.<anonymous>.<anonymous> (CoreTextField.kt:551)");
            }
            b5a textState = this.textState;
            // The minimum height is the a value of the jy5 held in textState.g; rlf.g applies it
            // to a fresh Modifier.
            float minHeight = ((jy5) textState.g.getValue()).a;
            Modifier modifierHeight = rlf.g(Modifier.Companion, minHeight, 0.0F, 2);
            int minLines = this.minLines;
            int maxLines = this.maxLines;
            // Both line counts pass through vg8.a before any limit is added to the modifier.
            vg8.a(minLines, maxLines);
            opg style = this.style;
            // A ug8 limit is added only when the counts differ from the defaults 1 and
            // Integer.MAX_VALUE. For example, minLines 1 and maxLines 3 adds a ug8, while 1 and
            // MAX_VALUE leaves only the height modifier.
            if (minLines != 1 || maxLines != Integer.MAX_VALUE) {
                modifierHeight = modifierHeight.X(new ug8(style, minLines, maxLines));
            }
            boolean textStateChanged = composer.changed(textState);
            Object rememberedValue = composer.rememberedValue();
            // The SwitchLambda3 is rebuilt only when textState changed or nothing has been
            // remembered yet, so later compositions reuse the same Function0 instance.
            if (textStateChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SwitchLambda3(textState, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 value2 = (Function0) rememberedValue;
            xkg textStyleHolder = this.textStyleState;
            w0c orientation = (w0c) textStyleHolder.f.getValue();
            ing params = this.selectionState;
            // The long packs the selection start in its high 32 bits and the end in its low 32
            // bits, as the shifts below read it.
            long selection = params.b;
            int rangeMarker = epg.c;
            // Pick the selection edge that moved since the previous composition.
            int start = (int) (selection >> 32);
            long lastSelection = textStyleHolder.e;
            // Example: a previous selection of (3,3) and a current one of (3,7) keep the start
            // equal, so 7 is taken. If both edges match the previous ones, epg.g(selection) gives
            // the value.
            if (start == (int) (lastSelection >> 32)) {
                start = (int) (selection & 0xffffffffL);
                if (start == (int) (lastSelection & 0xffffffffL)) {
                    start = epg.g(selection);
                }
            }
            // This must come after the comparison, so that the next composition compares against
            // the selection seen now.
            textStyleHolder.e = params.b;
            t10 text = params.a;
            p0h transformedText = djh.a(this.keyboardOptions, text);
            // Ordinal 0 picks bmh and ordinal 1 picks br8; any other ordinal calls t.b() and
            // returns null instead of Unit.
            int ordinal = orientation.ordinal();
            Modifier modifierText;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    t.b();
                    return null;
                }
                modifierText = new br8(textStyleHolder, start, transformedText, value2);
            } else {
                modifierText = new bmh(textStyleHolder, start, transformedText, value2);
            }
            // The modifier order is the m33.c height modifier, the selection modifier, the first
            // and second modifiers, the style, the third and fourth modifiers, then scroll. ce3.b
            // wraps the content lambda under a fixed key and gives it maxLines and the remaining
            // state.
            rjf.a(m33.c(modifierHeight).X(modifierText).X(this.modifierFirst).X(this.modifierSecond).X(new ang(style)).X(this.modifierThird).X(this.modifierFourth).X(new qv1(this.scrollState)), ce3.b(1412697320, new TextFieldContentBlock(this.layoutState, textState, this.singleLine, this.onValueChange, params, this.visualTransformation, this.colors, maxLines), composer), composer, 48);
            // Closes the trace section opened above, under the same ComposerKt.isTraceInProgress() check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // A skipped composition leaves the remembered lambda and the xkg's stored selection
            // untouched.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
