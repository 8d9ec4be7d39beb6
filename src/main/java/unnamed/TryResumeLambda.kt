package unnamed

class TryResumeLambda(private val fileStore: LocalStore<Any?>) : suspend () -> Pair<ReadResult<Any?>, Boolean> {

    override suspend fun invoke(): Pair<ReadResult<Any?>, Boolean> {
        // A failed read becomes a failure result tagged with the coordinator's current version.
        val fetchedValue: ReadResult<Any?> = try {
            fileStore.readData(true)
        } catch (throwable: Throwable) {
            ReadFailure<Any?>(fileStore.coordinator.currentVersion(), throwable)
        }
        // The flag is always true, whether the read succeeded or failed.
        return Pair(fetchedValue, true)
    }
}
