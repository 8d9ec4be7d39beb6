package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/** The activity's [SimpleState], provided around its screens (BLCompositionLocalProvider). */
val LocalSimpleState = staticCompositionLocalOf<SimpleState> { error("No SimpleState provided") }
