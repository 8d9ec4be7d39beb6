/*
 * Renders a tappable card row with a product image, a one-line title built from the brand, a
 * one-line type label and an edit button. Both the whole row and the button call onTapEdit, so a
 * tap anywhere on the card starts the edit. The row centres its children vertically, so the image
 * and button line up with the two-line text block.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R

@Composable
fun EmbeddedEditItemToast(
    imageUrl: String?,
    type: String?,
    brand: String,
    onTapEdit: () -> Unit,
) {
    Row(
        modifier = Modifier
            .background(AppColors.white, BorderShape.InfoCard)
            .clickable(onClick = onTapEdit),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProductImage(
            imageUrl,
            Modifier.padding(
                start = 16.dp,
                end = 12.dp
            )
        )


        // weight(1f) gives the text column only the width left after the image and button, so long
        // text is ellipsized instead of pushing the button off the row.
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .weight(1f),
        ) {
            // brand fills the title resource's format argument; one line with an ellipsis keeps
            // long brand names from growing the card.
            Text(
                modifier = Modifier.padding(bottom = 4.dp),
                text = stringResource(
                    R.string.edit_selected_product_toast_title,
                    brand,
                ),
                color = TextColors.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppText.Header6.bold()
            )
            Text(
                text = type,
                color = TextColors.secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppText.Header6
            )
        }
        // isLoading is fixed to false, so this button never shows a progress state.
        AppButton(
            modifier = Modifier.padding(
                start = 12.dp,
                end = 16.dp
            ),
            isLoading = false,
            onClick = onTapEdit,
            size = AppButtonSize.Regular,
            content = stringResource(R.string.edit),
            colors = AppButtonColors.Secondary
        )
    }
}
