/*
 * Turns each edit-form event into writes to the Compose state the presenter passes in, or into
 * navigation through the presenter's navigator. Field edits, the photo menu flag and the
 * unsaved-changes dialog flag are set straight on those MutableStates. Save pops with a Result
 * built from the current values, while back (with no changes) and do-not-save pop with no result.
 * isFormValid is a plain Boolean fixed when the handler is built, so SaveClicked sees the validity
 * of that moment.
 */
package st.babyli.babylist.feature.registry.regitemdetails.editproductinfo

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextRange
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoScreen.Event
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The edit form's events: edits update the fields and their validity; save hands the edited
 * values back only while the form is valid; leaving with unsaved changes asks first.
 */
class EditProductInfoHandler(
    private val presenter: EditProductInfoPresenter,
    private val isFormValid: Boolean,
    private val photoPicker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val price: MutableState<TextFieldValue>,
    private val isPriceValid: MutableState<Boolean>,
    private val hasChanges: State<Boolean>,
    private val isTitleValid: State<Boolean>,
    private val unsavedChangesDialog: MutableState<Boolean>,
    private val title: MutableState<String>,
    private val imageUrl: MutableState<String?>,
    private val tempPhotoUrl: MutableState<String?>,
    private val showMenu: MutableState<Boolean>,
) : (Event) -> Unit {
    override fun invoke(event: Event) {
        when (event) {
            is Event.TitleUpdated -> title.value = event.titleInput
            is Event.PriceUpdated -> {
                // The cursor goes to the end of the new text: for input "12.5" the selection is
                // TextRange(4).
                price.value = TextFieldValue(event.priceInput, TextRange(event.priceInput.length))
                // Text that does not parse as a number maps to -1.0 and so counts as invalid: "0"
                // is valid, while "-3", "abc" and "" are not.
                isPriceValid.value = (event.priceInput.toDoubleOrNull() ?: -1.0) >= 0
            }
            Event.ChooseFromPhotosClicked -> {
                showMenu.value = false
                // The menu closes before the picker opens; the picked uri arrives through the
                // launcher's result callback, not through this handler.
                photoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
            Event.UpdatePhotoClicked -> showMenu.value = true
            Event.RemovePhotoClicked -> {
                showMenu.value = false
                // Both the saved image url and the local preview of a picked photo are cleared, so
                // neither of them is shown again.
                imageUrl.value = null
                tempPhotoUrl.value = null
            }
            // With an invalid form SaveClicked does nothing, and that includes the dialog's Save:
            // the dialog flag stays set.
            Event.SaveClicked -> if (isFormValid) finish()
            Event.BackPressed ->
                if (hasChanges.value) unsavedChangesDialog.value = true else presenter.navigator.pop()
            Event.DoNotSaveClicked -> {
                unsavedChangesDialog.value = false
                presenter.navigator.pop()
            }
            Event.DismissDialog -> {
                unsavedChangesDialog.value = false
                showMenu.value = false
            }
        }
    }

    /**
     * The title is trimmed, the price is passed as raw unparsed text, and both image urls go back
     * as they stand, either of them possibly null.
     */
    private fun finish() {
        presenter.navigator.pop(
            EditProductInfoScreen.Result(title.value.trim(), price.value.text, imageUrl.value, tempPhotoUrl.value),
        )
    }
}
