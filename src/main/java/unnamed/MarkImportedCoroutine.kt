package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Marks all device contacts as imported on the IO dispatcher, then syncs with [ContactSyncManager].
 */
class MarkImportedCoroutine(private val syncer: ContactSyncManager) {
    suspend fun run(
        coroutineScope: CoroutineScope
    ) {
        // The worker logs and swallows failures, so syncAll still runs when marking fails.
        withContext(Dispatchers.IO) {
            MarkImportedWorker(
                syncer
            ).run()
        }
        syncer.syncAll()
    }
}

private class MarkImportedWorker(
    private val scope: ContactSyncManager
) {
    suspend fun run() =
        runCatching { scope.contactDao.markAllAsImported() }.onFailure { Timber.e(it) }
}
