package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Hides [sheetState] in this scope, then runs [onHidden] (once the sheet has finished hiding). */
@OptIn(ExperimentalMaterial3Api::class)
fun CoroutineScope.hide(sheetState: SheetState, onHidden: () -> Unit) {
    launch { sheetState.hide() }.invokeOnCompletion { if (!sheetState.isVisible) onHidden() }
}
