package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import st.babyli.babylist.R

/**
 * A form with an "additional info" section that a switch shows or hides (ClickDispatchListener,
 * kind 1, handles the switch); the submit button is enabled while the view model can save.
 */
class AdditionalInfoFragment : Fragment() {
    lateinit var submitButton: AppCompatButton
    lateinit var expandToggle: SwitchCompat
    private lateinit var infoInput: EditText

    /** 1 while the additional info section is shown, 0 while it is hidden. */
    var expandedState = 0

    private val model by viewModels<AdditionalInfoViewModel>()

    fun viewModel(): AdditionalInfoViewModel = model

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The switch only shows the state: the row around it takes the click and flips it.
        expandToggle = SwitchCompat(context).apply {
            contentDescription = context.getString(R.string.ADDITIONAL_INFO_SWITCH_VIEW_ACTION)
            isClickable = false
        }
        val toggleRow = LinearLayout(context).apply {
            addView(expandToggle)
            setOnClickListener(ClickDispatchListener(this@AdditionalInfoFragment, 1))
        }
        infoInput = EditText(context).apply {
            setText(model.info)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    model.info = s?.toString().orEmpty()
                    submitButton.isEnabled = model.canSave()
                }
            })
        }
        submitButton = AppCompatButton(context).apply { isEnabled = model.canSave() }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(toggleRow)
            addView(infoInput)
            addView(submitButton)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateViews()
    }

    /** Shows the section only while expanded. */
    fun updateViews() {
        infoInput.visibility = if (expandedState == 1) View.VISIBLE else View.GONE
    }
}

/** The additional info typed in the form; it can be saved once it holds some text. */
class AdditionalInfoViewModel : ViewModel() {
    var info: String = ""

    fun canSave(): Boolean = info.isNotBlank()
}
