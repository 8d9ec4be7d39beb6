/*
 * Invoking calls the owner's createRegistryWithType with null for all six arguments and returns
 * that Result unchanged.
 */
package unnamed

/**
 * Continuation of [ActiveRegistryRepository.createRegistryWithType]; resuming re-enters it.
 */
class CreateRegistryWithTypeContinuation(private val owner: ActiveRegistryRepository) :
    suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> {
        return owner.createRegistryWithType(null, null, null, null, null, null)
    }
}
