/*
 * Draws the copy-to-list screen from the presenter's state as a titled scaffold over a scrolling
 * list with one row per registry. Each row shows the list's image, title and item count, then a
 * check for the current list or an arrow button for the others. The row body and the arrow send
 * the same selection event through the state's event sink, and the current list's row has neither,
 * so it cannot be chosen.
 */
package st.babyli.babylist.feature.registry.regitemdetails.copytolist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import st.babyli.babylist.R
import st.babyli.babylist.model.registry.Registry
import unnamed.AppColors
import unnamed.AppFonts
import unnamed.BlScaffold as AppScaffold
import unnamed.AppTypography as AppTextStyles
import unnamed.AppTheme
import unnamed.RemoteImage as ImageCard
import unnamed.ImageShapes
import unnamed.ImageSource
import unnamed.AppColors as Palette

@Composable
fun CopyToListContent(
    state: CopyToListScreen.CopyToListState,
    modifier: Modifier,
) {
    AppScaffold(
        title = stringResource(R.string.copy_item_to_list),
        modifier = modifier,
        onNavigationClick = { state.eventSink(CopyToListScreen.CopyToListEvent.CopyToListBackPressed) },
    ) {
        val registries = state.registries
        LazyColumn(
            state = rememberLazyListState(),
            contentPadding = PaddingValues(top = 8.dp, bottom = 24.dp),
            modifier = Modifier.fillMaxSize(),
        ) {
            itemsIndexed(registries) { index, registry ->
                val isCurrent = state.currentRegistryId == registry.id
                RegistryRow(
                    registry = registry,
                    isCurrent = isCurrent,
                    onClick = { state.eventSink(CopyToListScreen.CopyToListEvent.RegistrySelected(registry)) },
                )

                // No divider below the last row
                if (index != state.registries.lastIndex) {
                    // The 20 dp start inset lines the divider up with the image's 20 dp start
                    // padding.
                    HorizontalDivider(
                        modifier = Modifier.padding(start = 20.dp),
                        thickness = 1.dp,
                        color = AppTheme.colors.divider,
                    )
                }
            }
        }
    }
}

@Composable
fun RegistryRow(
    registry: Registry,
    isCurrent: Boolean,
    onClick: (Registry) -> Unit,
) {
    // Fixed height fits the image exactly: 6 dp top padding, 40 dp image and 6 dp bottom padding
    // add up to 52 dp.
    val rowModifier = Modifier.fillMaxWidth().height(52.dp)
    // The current list cannot be picked again
    val clickModifier =
        if (!isCurrent) {
            // Passes this row's registry, the same value the trailing arrow sends.
            rowModifier.clickable { onClick(registry) }
        } else {
            rowModifier
        }
    Row(clickModifier) {
        ImageCard(
            url = registry.photoUrl,
            contentDescription = stringResource(R.string.list_image, registry.title),
            modifier = Modifier.padding(start = 20.dp, top = 6.dp, end = 8.dp, bottom = 6.dp).size(40.dp).clip(ImageShapes.thumbnail).align(Alignment.CenterVertically),
            contentScale = ContentScale.Crop,
            placeholder = ImageSource.ImageResourceId(R.drawable.registry_placeholder),
        )
        NameAndItemText(registry)
        // The trailing icon also gets onClick, so the arrow button is a second tap target with the
        // same result as the row.
        TrailingIcon(isCurrent = isCurrent, onClick = onClick, registry = registry)
    }
}

@Composable
fun RowScope.TrailingIcon(
    isCurrent: Boolean,
    onClick: (Registry) -> Unit,
    registry: Registry,
) {
    // The check has no click handler, in line with the row that cannot be clicked.
    if (isCurrent) {
        Icon(painter = painterResource(id = R.drawable.ic_check), contentDescription = stringResource(id = R.string.current_list), modifier = Modifier.align(Alignment.CenterVertically).padding(start = 8.dp, end = 20.dp), tint = Palette.checkTint)
    } else {
        IconButton(onClick = { onClick(registry) }, modifier = Modifier.padding(end = 6.dp).align(Alignment.CenterVertically)) {
            Icon(painter = painterResource(id = R.drawable.ic_arrow_right_small), contentDescription = "Navigate to registry")
        }
    }
}

@Composable
fun RowScope.NameAndItemText(registry: Registry) {
    // weight(1f) gives the text all the width left between image and icon, pushing the icon to the
    // row's end.
    Column(modifier = Modifier.align(Alignment.CenterVertically).weight(1f), horizontalAlignment = Alignment.Start) {
        // One line only, so long titles cannot push the row past its fixed height.
        Text(
            text = registry.title,
            maxLines = 1,
            style = AppTextStyles.title,
        )
        // Shown below the title in a smaller secondary-color style, as the count followed by
        // "items".
        Text(
            "${registry.itemCount} items",
            style = TextStyle(
                color = AppColors.text.secondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.family,
                lineHeight = 15.sp,
            ),
        )
    }
}
