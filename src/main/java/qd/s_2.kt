package qd

/** Material 3's SnackbarVisuals. */
typealias s_2 = androidx.compose.material3.SnackbarVisuals
