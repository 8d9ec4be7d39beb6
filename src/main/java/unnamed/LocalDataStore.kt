package unnamed

import st.babyli.babylist.database.LocalDataDao
import st.babyli.babylist.model.LocalData

/** The app's local flags (the local_data table's single row); no row yet reads as the defaults. */
class LocalDataStore(private val localDataDao: LocalDataDao) {
    suspend fun getLocalData(): LocalData = localDataDao.get() ?: LocalData()
}
