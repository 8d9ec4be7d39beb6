/*
 * Marks the contact sync result as inactive first, then deletes every stored contact through the
 * manager's DAO.
 */
package unnamed

import kotlinx.coroutines.flow.update
import st.babyli.babylist.model.DataResult

internal class ClearDeviceContactsAction(private val manager: ContactSyncManager) {
    suspend operator fun invoke() {
        manager.resultFlow.update { DataResult.Inactive }
        manager.contactDao.deleteAll()
    }
}
