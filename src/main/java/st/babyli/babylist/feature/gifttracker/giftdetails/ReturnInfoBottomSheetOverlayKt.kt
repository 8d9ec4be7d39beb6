/*
 * Hosts the return-info body in a modal bottom sheet with the app's sheet background, calling
 * onDismiss whenever the sheet asks to close.
 */
package st.babyli.babylist.feature.gifttracker.giftdetails

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import unnamed.AppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReturnInfoContent(
    info: ReturnInfoBottomSheetScreen.State,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = AppColors.sheetBackground
    ) {
        ReturnInfoComposable(info)
    }
}
