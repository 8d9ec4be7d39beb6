package unnamed

class RegistryContinuation(
    val registryRepository: RegistryRepository2
) {
    suspend operator fun invoke(): Result<Unit> {
        // Passes null and returns the repository's result unchanged.
        return registryRepository.getRegistryReorderCategories(null)
    }
}
