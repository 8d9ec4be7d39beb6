package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/** Sheet states for the app's alert-style bottom sheets. */
object AlertDialogData {
    /** The standard alert sheet opens fully, with no half-height stop. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun standard(): DataProvider = rememberModalBottomSheetState(skipPartiallyExpanded = true)
}
