package unnamed

/** The app's snackbar visuals under the name the registry screens use (see [BLSnackbarVisuals]). */
typealias AppSnackbarVisuals = BLSnackbarVisuals
