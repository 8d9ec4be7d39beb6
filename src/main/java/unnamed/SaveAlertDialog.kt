package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R

/**
 * Asks whether to save unsaved changes: Save ([onCancelled]), Don't save ([onSelected]), or
 * dismissed ([onDismissed]).
 */
@Composable
fun SaveAlertDialog(
    onSelected: () -> Unit,
    onDismissed: () -> Unit,
    onCancelled: () -> Unit,
) = AlertDialogWithOptionalContent(
    title = stringResource(R.string.all_text_unsavedChanges),
    body = null,
    primaryButtonText = stringResource(R.string.save),
    secondaryButtonText = stringResource(R.string.edit_product_info_do_not_save),
    onPrimaryButtonClick = onCancelled,
    onSecondaryButtonClick = onSelected,
    onDismissRequest = onDismissed,
)
