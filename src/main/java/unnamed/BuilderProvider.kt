package unnamed

/**
 * Exposes a single factory method that returns a Buildable.Builder.
 */
internal interface BuilderProvider {
  fun builder(): Buildable.Builder
}
