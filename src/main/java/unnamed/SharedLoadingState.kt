package unnamed

import androidx.compose.runtime.mutableStateMapOf

/**
 * What a [SharedLoadingIndicator] waits on: one entry per [LoadingEffect] that reports a load,
 * keyed by its call site; the indicator shows while any entry is present.
 */
class SharedLoadingState {
    val entries = mutableStateMapOf<Long, Unit>()
}
