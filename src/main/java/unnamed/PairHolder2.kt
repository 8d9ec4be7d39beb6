package unnamed

/**
 * Immutable holder that pairs an ImageFilter with a ComposeLambda.
 */
class PairHolder2(val filter: ImageFilter, val coordinates: ComposeLambda)
