package unnamed

import androidx.compose.runtime.internal.ComposableLambda

/**
 * Immutable holder that pairs an ImageFilter with a ComposableLambda.
 */
class PairHolder2(val filter: ImageFilter, val coordinates: ComposableLambda)
