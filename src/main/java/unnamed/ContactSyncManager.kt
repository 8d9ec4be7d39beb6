package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import st.babyli.babylist.database.DeviceContactDao
import st.babyli.babylist.model.DataResult
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Manages contact sync operations: the device contacts the user imported, kept in the app's
 * database and published in [result].
 */
class ContactSyncManager(
    val context: Context,
    private val repository: ContactGrouper,
    val contactLoader: ContactsLoader,
    val contactDao: DeviceContactDao,
    private val ioContext: CoroutineDispatcher,
) {
    /**
     * True only on API level 37 and above.
     */
    val isNewApi = Build.VERSION.SDK_INT >= 37

    val resultFlow = MutableStateFlow<DataResult<List<DeviceContact>>>(DataResult.Inactive)
    val result: StateFlow<DataResult<List<DeviceContact>>> = resultFlow.asStateFlow()

    /**
     * Sync starts as soon as the manager is built, in a scope that joins ioContext with a
     * supervisor job.
     */
    private val scope: CoroutineScope = CoroutineScope(
        ioContext + SupervisorJob()
    ).apply {
        launch { syncContacts() }
    }

    /** Publishes the stored contacts again. */
    fun refresh() {
        scope.launch { syncContacts() }
    }

    /**
     * NonCancellable lets a sync or import run to completion even if the caller is cancelled; any
     * failure is returned as a Result, not thrown.
     */
    suspend fun syncAll(): Result<List<DeviceContact>> = withContext(NonCancellable + ioContext) {
        loadItems()
    }

    suspend fun importFromUri(uri: Uri): Result<List<DeviceContact>> = withContext(NonCancellable + ioContext) {
        runCatching {
            val contacts = ContactMapper.map(repository.queryGroupedContacts(uri), context.resources, contactDao.getAll())
            contactDao.insertAll(contacts)
            resultFlow.value = DataResult.Success(contactDao.getAll())
            contacts
        }
    }

    suspend fun deleteContacts() = ClearDeviceContactsAction(this)()

    /**
     * The launch in the scope drops this Result, so a failed startup sync is not reported.
     */
    private suspend fun syncContacts(): Result<Unit> = withContext(NonCancellable + ioContext) {
        runCatching { resultFlow.value = DataResult.Success(contactDao.getAll()) }
    }
}
