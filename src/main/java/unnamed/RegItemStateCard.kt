/*
 * Draws a registry item's card in Compose from the RegItemState receiver. The card is full width,
 * with a fixed 100dp cropped image beside a text column. The price, reservations and stock lines
 * appear only when their text is non-null. The note appears only when it is not blank. An edit
 * button closes the column. A tap on the card and a tap on the edit button go to separate
 * handlers.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.main.RegistryScreen

/**
 * A registry item's card as a list shows it: its image, title, price, reservations, stock and
 * note; a tap on the card calls [onClick], the edit action [onEdit]. [onAction] is the card's
 * secondary action, which a list without one passes as a no-op.
 */
@Composable
fun RegistryScreen.RegItemState.registryItemCard(
    modifier: Modifier,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    onAction: () -> Unit,
) {
    // The caller's modifier comes first, so its own size or padding applies before fillMaxWidth is
    // added.
    CardComposable.BLCard(modifier = modifier.fillMaxWidth(), shape = AppShapes.medium, elevationDp = 2.dp, onClick = onClick) {
        Row(Modifier.padding(12.dp)) {
            RemoteImage(
                url = imageUrl,
                contentDescription = stringResource(R.string.item_image_description),
                modifier = Modifier.size(100.dp),
                contentScale = ContentScale.Crop,
                placeholder = ImageSource.ImageResourceId(R.drawable.placeholder),
            )
            // weight(1f) gives the column whatever width is left after the 100dp image and the
            // 12dp paddings, so long text wraps instead of pushing the image aside.
            Column(Modifier.padding(start = 12.dp).weight(1f)) {
                Text(title, maxLines = 2, overflow = TextOverflow.Ellipsis, style = AppTypography.title)
                // Each ?.let skips its Text entirely when the value is null, so an absent line
                // leaves no padding gap.
                priceText?.let { Text(it, Modifier.padding(top = 8.dp)) }
                reservationsText?.let { Text(it, Modifier.padding(top = 4.dp), color = TextColors.tertiary, style = AppTypography.bodySmall) }
                outOfStockText?.let { Text(it, Modifier.padding(top = 4.dp), style = AppTypography.bodySmall) }
                // isNotBlank hides a note made only of spaces as well as an empty one; a shown
                // note is cut to one line.
                if (note.isNotBlank()) {
                    Text(note, Modifier.padding(top = 4.dp), maxLines = 1, overflow = TextOverflow.Ellipsis, color = TextColors.tertiary, style = AppTypography.bodySmall)
                }
                // The edit button sits inside the clickable card but calls onEdit, not the card's
                // onClick.
                TextButton(onClick = onEdit) { Text(stringResource(R.string.edit)) }
            }
        }
    }
}
