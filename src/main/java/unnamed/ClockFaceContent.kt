/*
 * Composes the clock face. It emits one text label per value in state, each with a semantics
 * object remembered per index. Only when selection mode is 0 and selection is enabled does it draw
 * the inner circle, as a circular layout on a circular background with InnerCircleContent inside.
 * Replace groups wrap the number loop and each branch of the inner-circle choice.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Clock face content: the numbers around the circle and the inner center circle
class ClockFaceContent(
    val state: ClockState,
    val config: ClockConfig,
    val is24Hour: Boolean
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-596940007, changed, -1, "androidx.compose.material3.ClockFace.<anonymous>.<anonymous>.<anonymous> (TimePicker.kt:1616)")
            }
            composer.startReplaceGroup(1866272144)
            // Numbers around the circle
            val count = state.count
            for (i in 0 until count) {
                // When selectable and selectionMode is not 1, values are shown modulo 12, so a
                // value of 15 shows as 3; otherwise the raw value is shown.
                val displayValue = if (config.settings.isSelectable() && config.settings.selectionMode() != 1) {
                    state.valueAt(i) % 12
                } else {
                    state.valueAt(i)
                }

                val indexChanged = composer.changed(i)
                var semantics = composer.rememberedValue()
                // The semantics object is rebuilt when the index differs from the one stored at
                // this slot or nothing has been remembered yet; otherwise the stored one is
                // reused.
                if (indexChanged || semantics === Composer.Empty) {
                    semantics = ClockNumberSemantics(i)
                    composer.updateRememberedValue(semantics)
                }
                val modifier = SemanticsModifiers.semantics(Modifier.Companion, false, semantics as ClockNumberSemantics)

                TimePickerLayouts.clockText(modifier, config, displayValue, is24Hour, composer, 0)
            }
            composer.endReplaceGroup()

            // Inner center circle
            if (config.settings.selectionMode() == 0 && config.settings.isSelectable()) {
                composer.startReplaceGroup(2020585964)
                val innerModifier = SizeModifiers.size(
                    LayoutIds.layoutId(Modifier.Companion, ClockLayoutId.InnerCircle),
                    ClockDimensions.innerCircleSize
                )
                val shape: Shape = Shapes.circle
                TimePickerLayouts.circularLayout(
                    Backgrounds.background(innerModifier, Colors.clockCenter, shape),
                    TimePickerLayouts.innerCircleRadius,
                    ComposableLambdas.rememberLambda(-1385767514, InnerCircleContent(config, is24Hour), composer),
                    composer,
                    432
                )
                composer.endReplaceGroup()
            } else {
                // This empty group stands in for the inner-circle branch, so both outcomes of the
                // condition start a replace group at this point.
                composer.startReplaceGroup(2021505641)
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
