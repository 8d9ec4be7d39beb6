package unnamed

import androidx.compose.material3.SnackbarHostState

/**
 * The activity's snackbar state: presenters show their snackbars through [snackbarHostState] and
 * the screens' BLSnackbarHost draws them.
 */
class SimpleState {
    val snackbarHostState: SnackbarHostState = SnackbarHostState()
}
