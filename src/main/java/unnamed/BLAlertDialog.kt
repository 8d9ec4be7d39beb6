package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The state of a [BLAlertDialog]: Material's sheet state. */
@OptIn(ExperimentalMaterial3Api::class)
typealias BLAlertDialogState = SheetState

/** A sheet state that opens fully when [skipPartiallyExpanded] is true. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberBLAlertDialogState(skipPartiallyExpanded: Boolean): BLAlertDialogState =
    rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded)

/**
 * The design system's modal sheet: a Material bottom sheet with the given state, colour and drag
 * handle; a swipe down or a tap outside calls [onDismissRequest].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BLAlertDialog(
    onDismissRequest: () -> Unit,
    sheetState: BLAlertDialogState,
    containerColor: Color,
    dragHandle: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = containerColor,
        dragHandle = dragHandle,
        content = content,
    )
}
