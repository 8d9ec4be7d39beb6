/*
 * Lays out the content of a bottom sheet. A full-width column is padded by the sheet's window
 * insets. It holds a header with an optional close button and a centred drag handle, then the
 * caller's content in a padded column. The content lambda runs in a ColumnScope, so its children
 * stack vertically.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FragmentBottomSheet(
    modifier: Modifier,
    contentPadding: PaddingValues,
    onDismiss: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth().windowInsetsPadding(BottomSheetDefaults.windowInsets),
        verticalArrangement = Arrangement.Top,
    ) {
        // Header: optional close button with the drag handle centred over it
        Box(modifier = Modifier.fillMaxWidth()) {
            // Without an onDismiss callback the close button is left out entirely, and the drag
            // handle still renders.
            if (onDismiss != null) {
                // The button is nudged 2 dp right and down from the top-start corner of the Box.
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier.offset(2.dp, 2.dp),
                ) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
            // The handle is declared after the button, so it draws on top of it. Center alignment
            // keeps the handle centred whether or not the button is present.
            BottomSheetDefaults.DragHandle(
                modifier = Modifier.align(Alignment.Center),
            )
        }
        // contentPadding applies only around the caller's content, not around the header.
        Column(modifier = Modifier.fillMaxWidth().padding(contentPadding)) {
            content()
        }
    }
}
