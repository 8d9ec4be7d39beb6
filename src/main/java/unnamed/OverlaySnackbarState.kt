package unnamed

/** The snackbar host state an overlay shows its own snackbars with (Compose Material 3's). */
typealias OverlaySnackbarState = androidx.compose.material3.SnackbarHostState
