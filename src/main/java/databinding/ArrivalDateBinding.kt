/*
 * Holds the arrival date form's views as typed fields, looked up once by inflate, for the date
 * editing screen to read and wire.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import st.babyli.babylist.R

/** The views of the arrival date form (R.layout.arrival_date): the date field, the "unknown" box and its note. */
class ArrivalDateBinding(
    private val rootView: LinearLayout,
    val arrivalDateEditText: TextInputEditText,
    val arrivalDateEditTextLayout: TextInputLayout,
    val arrivalDateUnknownButton: CheckBox,
    val checkboxDescription: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * parent only supplies layout params, because attachToRoot is false. The caller must add
         * the returned root to a container itself.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ArrivalDateBinding {
            // The cast fails if the layout's root is anything but a LinearLayout.
            val root = inflater.inflate(R.layout.arrival_date, parent, false) as LinearLayout
            // Each requireViewById throws if the layout lacks that id, so a renamed view fails
            // here on inflation.
            return ArrivalDateBinding(
                root,
                root.requireViewById(R.id.arrival_date_edit_text),
                root.requireViewById(R.id.arrival_date_edit_text_layout),
                root.requireViewById(R.id.arrival_date_unknown_button),
                root.requireViewById(R.id.checkbox_description),
            )
        }
    }
}
