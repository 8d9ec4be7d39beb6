package unnamed

/**
 * Continuation of [RegistryRepository2.createRegistryWithType]; resuming re-enters it.
 */
class CreateRegistryWithTypeContinuation(private val owner: RegistryRepository2) :
    suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> {
        // Re-enters createRegistryWithType with all six arguments null rather than caller-supplied
        // values.
        return owner.createRegistryWithType(null, null, null, null, null, null)
    }
}
