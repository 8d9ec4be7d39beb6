/*
 * Sends the dialog's three outcomes as the edit form's own events, so the form's handler decides
 * what each does. Save becomes SaveClicked, the second button becomes DoNotSaveClicked, and
 * dismissing the dialog becomes DismissDialog.
 */
package st.babyli.babylist.feature.registry.regitemdetails.editproductinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import unnamed.AlertDialogWithOptionalContent

/** Asked on back with unsaved edits: save them, leave without saving, or stay (dismiss). */
@Composable
fun UnsavedChangesDialog(onEvent: (EditProductInfoScreen.Event) -> Unit) {
    // The body is null, so only the title and the two buttons are shown.
    AlertDialogWithOptionalContent(
        title = stringResource(R.string.all_text_unsavedChanges),
        body = null,
        primaryButtonText = stringResource(R.string.save),
        secondaryButtonText = stringResource(R.string.edit_product_info_do_not_save),
        onPrimaryButtonClick = { onEvent(EditProductInfoScreen.Event.SaveClicked) },
        onSecondaryButtonClick = { onEvent(EditProductInfoScreen.Event.DoNotSaveClicked) },
        onDismissRequest = { onEvent(EditProductInfoScreen.Event.DismissDialog) },
    )
}
