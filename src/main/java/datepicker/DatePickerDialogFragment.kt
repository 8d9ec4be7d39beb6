package datepicker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import kotlinx.datetime.LocalDate

/** A date picker dialog opened on a given date; the picked date goes to [listener]. */
class DatePickerDialogFragment : DialogFragment() {
    var listener: Listener? = null

    interface Listener {
        fun onDueDateChanged(dueDate: LocalDate?)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val date = LocalDate.fromEpochDays(requireArguments().getInt(ARG_EPOCH_DAY))
        // The picker's months are zero-based, LocalDate's start at 1.
        return DatePickerDialog(
            requireContext(),
            { _, year, month, day -> listener?.onDueDateChanged(LocalDate(year, month + 1, day)) },
            date.year,
            date.monthNumber - 1,
            date.dayOfMonth,
        )
    }

    companion object {
        private const val ARG_EPOCH_DAY = "epochDay"

        fun newInstance(date: LocalDate): DatePickerDialogFragment =
            DatePickerDialogFragment().apply {
                arguments = Bundle().apply { putInt(ARG_EPOCH_DAY, date.toEpochDays()) }
            }
    }
}
