/*
 * Closed set of data-source states: loaded handle, empty, or still loading.
 */
package unnamed

sealed class DataSourceResult {

    data class Success(val dataSource: DataSourceHandle) : DataSourceResult()

    object Empty : DataSourceResult()

    object Loading : DataSourceResult()
}
