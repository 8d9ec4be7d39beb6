package unnamed

import st.babyli.babylist.model.DataResult
import timber.log.Timber

/**
 * Reads the device's contacts, stores them and publishes them. A failure is logged and returned
 * as a failed Result rather than thrown.
 */
suspend fun ContactSyncManager.loadItems(): Result<List<DeviceContact>> =
    runCatching {
        val contacts = contactLoader.loadContacts()
        val result = ContactMapper.map(contacts, context.resources, contactDao.getAll())
        contactDao.insertAll(result)
        val flow = resultFlow
        // retry until the new value is stored atomically
        while (true) {
            val current = flow.value
            if (flow.compareAndSet(current, DataResult.Success(result))) {
                break
            }
        }
        result
    }.onFailure { error ->
        Timber.e(error)
    }
