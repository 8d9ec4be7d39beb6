package unnamed

/**
 * Continuation of [GiftTrackerRepository.downloadCsv]; resuming re-enters it.
 */
class SerializableContinuation(private val owner: GiftTrackerRepository) :
    suspend () -> Result<Any?> {
    override suspend operator fun invoke(): Result<Any?> {
        // Re-enters downloadCsv with no arguments; the Result is returned unchanged.
        return owner.downloadCsv()
    }
}
