package unnamed

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView

/** The views of the address verification's layout (address_confirmation_fragment_view) that AddressConfirmationFragment binds. */
class AddressConfirmationBinding(
    val root: ConstraintLayout,
    val editButton: AppCompatButton,
    val confirmButton: AppCompatButton,
    val recommendedRadio: MaterialRadioButton,
    val originalRadio: MaterialRadioButton,
    val errorsView: MaterialTextView,
    val originalText: MaterialTextView,
    val recommendedText: MaterialTextView,
)
