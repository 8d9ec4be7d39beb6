package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A modal bottom sheet whose [content] stands in a column inset by [contentPadding]; a swipe down
 * or a tap outside calls [onDismissRequest].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun bottomSheet(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismissRequest, modifier = modifier, containerColor = SheetColors.container) {
        Column(modifier = Modifier.fillMaxWidth().padding(contentPadding), content = content)
    }
}
