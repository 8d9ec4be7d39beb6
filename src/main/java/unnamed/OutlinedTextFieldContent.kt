/*
 * Draws the decoration of an outlined text field around the inner content that Compose passes in.
 * The field's text, flags, slot lambdas and styling objects are captured when the object is built.
 * On each invoke it records whether content changed, then either calls decorationBox with those
 * values and a remembered slot lambda, or skips the whole group.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.TextFieldValue

class OutlinedTextFieldContent(
    val textFieldParams: TextFieldValue,
    val enabled: Boolean,
    val singleLine: Boolean,
    val interactionSource: FloatScaler,
    val colors: InteractionSource,
    val focused: Boolean,
    val leadingIcon: Function2<Composer, Int, Unit>,
    val trailingIcon: Function2<Composer, Int, Unit>,
    val supportingText: Function2<Composer, Int, Unit>,
    val textStyle: TextFieldColors,
    val contentPadding: Factory
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(
        content: Function2<Composer, Int, Unit>,
        composer: Composer,
        intValue: Int
    ): Unit = composer.run {
        var intValue = intValue
        // Records whether the content lambda changed unless the caller already did
        if ((intValue and 6) == 0) {
            // 4 marks content as changed and 2 as unchanged; both fall inside mask 6, so the check
            // above counts the flag as recorded.
            intValue = intValue or if (changed(content)) 4 else 2
        }
        // The body is skipped only when skipping returns false. If the caller passes 16 and
        // content is unchanged, intValue becomes 18 and the second argument is false; if it passes
        // 0, intValue becomes 2 and the second argument is true.
        if (skipping(intValue and 1, (intValue and 19) != 18)) {
            if (isTraceInProgress()) {
                // The start and end trace events are both emitted only while tracing is in
                // progress, so they stay paired.
                traceEventStart(674541106, intValue, -1, "androidx.compose.material3.OutlinedTextField.<anonymous>.<anonymous> (OutlinedTextField.kt:606)")
            }
            OutlinedTextFieldLayout.OutlinedTextFieldLayoutInstance.decorationBox(
                textFieldParams.value.text,
                content,
                enabled,
                singleLine,
                interactionSource,
                colors,
                focused,
                leadingIcon,
                trailingIcon,
                supportingText,
                textStyle,
                null,
                ComposableLambdaFactory.rememberComposableLambda(
                    1409265477,
                    OutlinedTextFieldContentSlot(
                        enabled,
                        focused,
                        colors,
                        textStyle,
                        contentPadding
                    ),
                    composer
                ),
                composer,
                intValue shl 3 and 112
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Jumps past this group, so nothing inside it is composed on this pass.
            skipToGroupEnd()
        }
    }
}
