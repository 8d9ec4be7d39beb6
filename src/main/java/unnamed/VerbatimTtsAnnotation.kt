package unnamed

/**
 * Wraps a verbatim string; only code in the same module can construct it.
 */
data class VerbatimTtsAnnotation internal constructor(val verbatim: String) : t4h() {
  override fun toString() = "VerbatimTtsAnnotation(verbatim=$verbatim)"
}
