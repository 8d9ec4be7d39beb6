/*
 * Shows a date picker dialog that opens on a date taken from the arguments and reports the choice
 * to a listener. The dialog does not allow dates earlier than six months before the fragment was
 * built. Picking a date sends it with a one-based month, while an all-zero date or the optional
 * clear button sends null.
 */
package unnamed

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.time.LocalDate
import java.util.Calendar
import st.babyli.babylist.feature.onboarding.DueDateInputFragment
import timber.log.Timber

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {
    /**
     * Computed once when the fragment is constructed, so the lower bound is six months before
     * creation, not before the dialog opens.
     */
    val minDate: Calendar = Calendar.getInstance().apply {
        add(Calendar.MONTH, -6)
    }
    val selectedDate by lazy {
        // The caller stores the date as a day count from the epoch under "dateMillis"; a missing
        // key reads as 0.
        SimpleDate(LocalDate.ofEpochDay(requireArguments().getInt("dateMillis").toLong()))
    }
    var listener: DueDateInputFragment? = null
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // The picker's month is zero-based, so month 2 from the picker becomes month 3 below; only
        // year, month and day all zero counts as no date.
        val dateSet = listOf(year, month, day).any { it != 0 }
        if (dateSet) {
            SimpleDate(year = year, month = month + 1, day = day).also {
                Timber.d("Selected date: ${month + 1}/$day/$year")
                listener?.setSelectedDate(it)
            }
        } else listener?.setSelectedDate(null)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = activity as AppActivity
        val showClearDate =
            arguments?.getBoolean("showClearDate") ?: false
        return DatePickerDialog(
            context,
            R.style.Picker,
            this,
            selectedDate.date.year,
            selectedDate.date.monthValue - 1,
            selectedDate.date.dayOfMonth
        ).apply {
            datePicker.minDate = minDate.timeInMillis
            if (showClearDate) setButton(
                DatePickerDialog.BUTTON_NEUTRAL,
                context.getString(R.string.general_clear),
            ) { _, _ ->
                listener?.setSelectedDate(null)
                dismiss()
            }
        }
    }
}
