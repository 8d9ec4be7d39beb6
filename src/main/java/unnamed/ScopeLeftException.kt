package unnamed

/**
 * Thrown when a coroutine scope leaves the composition.
 */
class ScopeLeftException : CompositionCancellationException("The coroutine scope left the composition")
