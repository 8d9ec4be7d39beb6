/*
 * Composable body that reads the picker state and passes it to DatePickerEntry.content, along with
 * the formatters, text style and visual transformation given at construction. On each call it
 * either skips its group or reads three values from the state and remembers two callbacks bound to
 * that state. It then forwards these with the state's year range and its current range provider.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

class DatePickerBody(
    @JvmField val state: PickerState,
    @JvmField val formatter: PickerFormatter,
    @JvmField val longFormatter: LongDateFormatter,
    @JvmField val textStyle: PickerTextStyle,
    @JvmField val visualTransformation: PickerVisualTransformation
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        val composer = composerObject as GroupComposer
        val changed = (changedObject as Number).toInt()
        // Both arguments come from the change flags; when shouldRun declines, the body is not run
        // and the composer skips to the end of the group.
        if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
            if (isTraceInProgress()) {
                traceEventStart(-1346903698, changed, -1, "androidx.compose.material3.DatePicker.<anonymous> (DatePicker.kt:220)")
            }
            val mState = state
            // These three state reads are passed positionally, so their order must match the
            // parameter order of DatePickerEntry.content.
            val mFormElements = mState.selectedMillis()
            val mYearsRange = mState.displayedMillis()
            val mInitialSelectedDateMillis = mState.mode()

            // Both callbacks are remembered and only recreated when the state object changes
            val stateChanged = composer.changed(mState)
            var lambda = composer.rememberedValue()
            val empty = GroupComposer.Markers.EMPTY
            if (stateChanged || lambda == empty) {
                lambda = PickerSelectionCallback(mState, 0)
                composer.updateRememberedValue(lambda)
            }
            val stateChanged2 = composer.changed(mState)
            var lambda2 = composer.rememberedValue()
            if (stateChanged2 || lambda2 == empty) {
                lambda2 = PickerMonthCallback(mState, 0)
                composer.updateRememberedValue(lambda2)
            }
            val yearRange: IntRange = mState.yearRange
            // The provider is read fresh on every run and cast; a state value of any other type
            // throws ClassCastException here.
            val rangeProvider: RangeProvider = mState.rangeProviderState.value as RangeProvider

            DatePickerEntry.content(
                mFormElements,
                mYearsRange,
                mInitialSelectedDateMillis,
                lambda as Function1<*, *>,
                lambda2 as Function1<*, *>,
                formatter,
                yearRange,
                longFormatter,
                rangeProvider,
                textStyle,
                visualTransformation,
                composer,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        // Both branches end here, because the Function2 contract needs a return value.
        return Unit
    }
}
