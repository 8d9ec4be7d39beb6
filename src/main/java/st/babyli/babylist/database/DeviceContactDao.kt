/*
 * Declares suspending storage operations for device contacts: bulk insert, read all, delete all,
 * and flag every row as imported.
 */
package st.babyli.babylist.database

import unnamed.DeviceContact

public interface DeviceContactDao {
    public suspend fun insertAll(contacts: List<DeviceContact>)

    public suspend fun getAll(): List<DeviceContact>

    public suspend fun deleteAll()

    public suspend fun markAllAsImported()
}
