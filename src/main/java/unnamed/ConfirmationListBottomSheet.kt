package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R

/**
 * A confirmation sheet: a header, a body, a warning below it, then a confirm button and a cancel
 * button. When [annotatedBody] is given it is shown in place of [body]. Cancel and dragging the
 * sheet away both call [onDismiss]; only the confirm button calls [onConfirm].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListBottomSheet(
    headerText: String,
    body: String,
    warningText: String,
    headerResId: Int,
    confirmTextResId: Int,
    dataProvider: DataProvider,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    annotatedBody: AnnotatedString? = null,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = dataProvider,
        containerColor = AppColors.sheetBackground,
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            // headerText is the resolved text of headerResId.
            Text(text = headerText, style = AppTypography.heading)
            Spacer(Modifier.height(16.dp))
            if (annotatedBody != null) {
                Text(text = annotatedBody, style = AppTypography.body)
            } else {
                Text(text = body, style = AppTypography.body)
            }
            Spacer(Modifier.height(16.dp))
            Text(text = warningText, style = AppTypography.bodyMedium, color = AppColors.text.secondary)
            Spacer(Modifier.height(24.dp))
            BLTextButton(
                text = stringResource(confirmTextResId),
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(12.dp))
            BLTextButton(
                text = stringResource(R.string.gifttracker_cancel),
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(),
                style = ButtonStyle.Secondary,
            )
            Spacer(Modifier.height(24.dp))
        }
    }
}
