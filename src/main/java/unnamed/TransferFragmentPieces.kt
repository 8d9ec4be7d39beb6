package unnamed

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

/** The included error banner of the transfer step (R.layout.transfer_fragment_view). */
class LayoutErrorBinding(
    val root: LinearLayout,
    val text: MaterialTextView,
)

/** The views of the transfer step (R.layout.transfer_fragment_view) that TransferFragment keeps. */
class FragmentTransferBinding(
    val root: ScrollView,
    val progressIndicator: CircularProgressIndicator,
    val submitButton: AppCompatButton,
    val otherStoreLayout: ConstraintLayout,
    val saveButton: AppCompatButton,
    val otherStoreInput: EditText,
    val amountInput: TextInputEditText,
    val errorLayout: LayoutErrorBinding,
    val storeSpinner: Spinner,
    val storeLayout: TextInputLayout,
)

/**
 * The store chosen in the spinner, as the API names it; "Other Store" takes the store typed in
 * its field.
 */
private fun chosenStore(binding: FragmentTransferBinding, viewModel: TransferLinkViewModel): String {
    val name = binding.storeSpinner.selectedItem?.toString().orEmpty()
    if (name == "Other Store") return binding.otherStoreInput.text?.toString().orEmpty()
    return viewModel.stores[name] ?: name
}

/**
 * Submit: transfers (or links) the other store's registry named by the store chosen and the
 * registry's address or details typed; after a success the button reads "done" and closes the
 * step.
 */
class TransferSubmitClickListener(
    private val binding: FragmentTransferBinding,
    private val fragment: TransferFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (binding.submitButton.text == fragment.getString(R.string.done)) {
            fragment.navigateBackWithResult(NudgeEvent.Close)
            return
        }
        binding.errorLayout.root.visibility = View.GONE
        val viewModel = fragment.viewModel
        viewModel.transferOrLink(chosenStore(binding, viewModel), binding.amountInput.text?.toString().orEmpty(), fragment.isTransfer)
    }
}

/**
 * Save (shown after an error): hides the error and sends the same request again as a support
 * ticket, answered with the support ticket's message.
 */
class SaveClickListener(
    private val binding: FragmentTransferBinding,
    private val fragment: TransferFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.errorLayout.root.visibility = View.GONE
        val viewModel = fragment.viewModel
        viewModel.transferOrLink(
            chosenStore(binding, viewModel),
            binding.amountInput.text?.toString().orEmpty(),
            fragment.isTransfer,
            TransferLinkViewModel.LinkResult.SupportTicketSuccessResult,
        )
    }
}
