package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import st.babyli.babylist.database.DeviceContactDao
import st.babyli.babylist.model.DataResult

/**
 * Manages contact sync operations.
 */
class ContactSyncManager(
    private val context: Context,
    private val repository: ContactGrouper,
    private val sourceLoader: ContactsLoader,
    options: ContactsConfig,
    private val contactDao: DeviceContactDao,
    private val ioContext: CoroutineContextProvider,
) {
    /**
     * True only on API level 37 and above.
     */
    val isNewApi = Build.VERSION.SDK_INT >= 37

    private val _result = MutableStateFlow<DataResult<Unit>>(DataResult.Inactive)
    val result: StateFlow<DataResult<Unit>> = _result.asStateFlow()

    /**
     * Sync starts as soon as the manager is built, in a scope that joins ioContext with a
     * Dispatcher.
     */
    private val scope: CoroutineScope = CoroutineScope(
        ioContext + Dispatcher()
    ).apply {
        launch { syncContacts() }
    }

    /**
     * NonCancellable lets a sync or import run to completion even if the caller is cancelled; any
     * failure is returned as a Result, not thrown.
     */
    suspend fun syncAll(): Result<Unit> = withContext(NonCancellable + ioContext) {
        runCatching {
            LoadItemsSuspend()
        }
    }

    suspend fun importFromUri(uri: Uri): Result<Unit> = withContext(NonCancellable + ioContext) {
        runCatching {
            ImportContactsBlock(uri).getOrThrow()
        }
    }

    /**
     * The launch in the scope drops this Result, so a failed startup sync is not reported.
     */
    private suspend fun syncContacts(): Result<Unit> = withContext(NonCancellable) {
        SyncContactsBlock()
    }
}
