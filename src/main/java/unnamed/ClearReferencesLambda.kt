package unnamed

/**
 * Coroutine body that removes released entries from [ReferenceRegistry.references].
 */
class ClearReferencesLambda(private val owner: ReferenceRegistry) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val registry = owner
        // Entries whose referent is gone are dropped; live entries stay in place.
        registry.references.removeAll(ReleasedReferenceFilter)
    }
}
