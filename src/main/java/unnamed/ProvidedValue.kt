package unnamed

/**
 * Wraps a value provided for a SharedStates source, with flags for optional and lazy provision.
 */
class ProvidedValue<T>(val source: SharedStates, value: Any?, val optional: Boolean, val type: EqualityChecker<T>, val lazy: Boolean) {
  var used: Boolean = true

  @Suppress("UNCHECKED_CAST")
  val value: T? = value as T?

  fun resolveValue(): T? {
    // An optional entry always resolves to null. A required entry with a null value reports an
    // error and calls SuspendUnreachable.raise before falling back to null.
    return if (optional) null
      else if (value != null) value
      else {
        ComposeRuntime.reportError("Unexpected form of a provided value")
        SuspendUnreachable.raise()
        null
      }
  }
}
