package unnamed

/**
 * Loads the active registry again from the API, whatever the repository holds; the new registry
 * replaces the held one through fetch.
 */
object RefreshRegistryWork {
    suspend fun run(repository: ActiveRegistryRepository): Result<Unit> =
        repository.refresh().map { }
}
