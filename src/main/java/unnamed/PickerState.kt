/*
 * Holds Compose state for a date picker: the picked date passed in by the caller, plus an error
 * message and a loading flag that each instance creates. equals, hashCode and toString are written
 * by hand over these three holders.
 */
package unnamed

import androidx.compose.runtime.MutableState

class PickerState(val pickerDate: MutableState<SimpleDate?>) {
    /**
     * Starts as null.
     */
    val dateErrorMessage: MutableState<String?> = FlowBuilders.mutableStateOf(null)
    /**
     * Starts as false.
     */
    val isLoading: MutableState<Boolean> = FlowBuilders.mutableStateOf(false)

    /**
     * dateErrorMessage and isLoading are new holders per instance, so two holders are equal only
     * when they share the same state objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickerState) return false
        if (pickerDate != other.pickerDate) return false
        if (dateErrorMessage != other.dateErrorMessage) return false
        if (isLoading != other.isLoading) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses a 31-based hash over the three holders, in the same order that equals compares
        // them, so equal instances hash alike.
        var result = pickerDate.hashCode()
        result = 31 * result + dateErrorMessage.hashCode()
        result = 31 * result + isLoading.hashCode()
        return result
    }

    override fun toString(): String {
        // The label reads MutableStateHolder, not PickerState.
        return "MutableStateHolder(pickerDate=$pickerDate, dateErrorMessage=$dateErrorMessage, isLoading=$isLoading)"
    }
}
