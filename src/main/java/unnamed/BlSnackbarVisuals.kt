package unnamed

/** The app's snackbar visuals under the other name some callers use (see [BLSnackbarVisuals]). */
typealias BlSnackbarVisuals = BLSnackbarVisuals
