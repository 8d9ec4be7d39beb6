package unnamed

/** Refreshes the current user from the source and stores it when the refresh succeeded. */
internal suspend fun UserRepository.loadUser() {
    // A failed refresh stores nothing, and its failure goes no further than here.
    source.refresh().onSuccess { user -> storeUser(user) }
}
