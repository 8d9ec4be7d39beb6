/*
 * Suspending call that calls getRegistryReorderCategories with null and returns its result.
 */
package unnamed

class RegistryContinuation(
    val registryRepository: ActiveRegistryRepository
) {
    suspend operator fun invoke(): Result<Unit> {
        return registryRepository.getRegistryReorderCategories(null)
    }
}
