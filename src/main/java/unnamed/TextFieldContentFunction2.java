/*
 * A composable body that wraps a text field's inner content in the supplied decorationBox. It
 * captures the field's layout, editing, styling and focus objects. On each executed run it
 * remembers a CoreTextFieldContent lambda built from them and passes that lambda to decorationBox
 * with the Composer. When Compose reports nothing to redo, the whole group is skipped instead.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.input.TextFieldValue;
import retrofit2.http.Body;

public final class TextFieldContentFunction2 implements Function2 {
    /**
     * On every executed run this receives the remembered content lambda, the Composer and fixed
     * flags.
     */
    public final ComposableLambda decorationBox;
    public final TextFieldCore core;
    public final TextLayoutSpec layoutSpec;
    public final int maxLines;
    public final int minLines;
    public final TextEditState editState;
    public final TextFieldValue value;
    public final TextTransform transform;
    public final LayoutModifier modifier;
    public final LayoutModifier drawModifier;
    public final LayoutModifier focusModifier;
    public final LayoutModifier semanticsModifier;
    public final CursorStyle cursor;
    public final OffsetMapper offsetMapper;
    public final boolean enabled;
    public final Function1 onLayout;
    public final FocusHandle focusHandle;
    public final DensityScope density;

    public TextFieldContentFunction2(ComposableLambda decorationBox, TextFieldCore core, TextLayoutSpec layoutSpec, int maxLines,
            int minLines, TextEditState editState, TextFieldValue value, TextTransform transform, LayoutModifier modifier,
            LayoutModifier drawModifier, LayoutModifier focusModifier, LayoutModifier semanticsModifier, CursorStyle cursor,
            OffsetMapper offsetMapper, boolean enabled, Function1 onLayout, FocusHandle focusHandle, DensityScope density) {
        this.decorationBox = decorationBox;
        this.core = core;
        this.layoutSpec = layoutSpec;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.editState = editState;
        this.value = value;
        this.transform = transform;
        this.modifier = modifier;
        this.drawModifier = drawModifier;
        this.focusModifier = focusModifier;
        this.semanticsModifier = semanticsModifier;
        this.cursor = cursor;
        this.offsetMapper = offsetMapper;
        this.enabled = enabled;
        this.onLayout = onLayout;
        this.focusHandle = focusHandle;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // changed is unboxed from the Integer argument, so a null argument throws here.
        int changed = (Integer) obj2;
        // When shouldRun returns false, the group is skipped through composer.skipToGroupEnd() and neither
        // the content nor decorationBox runs. Its second argument is false only when the low two
        // bits of changed equal 2, for example changed 2 or 6.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Tracing calls happen only while a trace is in progress, and the start and end checks
            // bracket the decorationBox call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-814563849, changed, -1, "androidx.compose.foundation.text.CoreTextField.<anonymous> (CoreTextField.kt:548)");
            }
            // The remembered lambda is reused across recompositions at this call site and given
            // the freshly built CoreTextFieldContent, so its content sees the current captured
            // values each run.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-44346382, true, new CoreTextFieldContent(this.core, this.layoutSpec, this.maxLines, this.minLines, this.editState, this.value, this.transform, this.modifier, this.drawModifier, this.focusModifier, this.semanticsModifier, this.cursor, this.offsetMapper, this.enabled, this.onLayout, this.focusHandle, this.density), composer, 54);
            Integer flags = 6;
            this.decorationBox.invoke(content, composer, flags);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves this group's previous output in place without running content or
            // decorationBox.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
