package unnamed

/**
 * Filter to detect whether a reference is released.
 */
object ReleasedReferenceFilter : (ReferenceRegistry.Entry) -> Boolean {
    override fun invoke(entry: ReferenceRegistry.Entry): Boolean {
        // Matches entries whose ref.get() returns null, so removeAll drops them.
        return entry.ref.get() == null
    }
}
