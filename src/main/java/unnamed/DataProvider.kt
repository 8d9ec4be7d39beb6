@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

/** The state of a bottom sheet that a caller hands to a sheet composable (Material 3's SheetState). */
typealias DataProvider = androidx.compose.material3.SheetState
