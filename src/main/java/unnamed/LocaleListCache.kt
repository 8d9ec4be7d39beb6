/*
 * Caches a ProductTag built from the platform's default LocaleList and rebuilds it only when that
 * default changes. The check and the rebuild run under a shared lock, so a caller never sees one
 * cached field updated without the other.
 */
package unnamed

import android.os.LocaleList

class LocaleListCache {
    var cachedLocaleList: LocaleList? = null
    var cachedLocaleListWrapper: ProductTag? = null
    val lock = SyncLock()

    fun getLocaleList(): ProductTag {
        // The default is read before taking the lock, so the comparison inside uses this snapshot.
        val current = LocaleList.getDefault()
        return synchronized(lock) {
            val last = cachedLocaleListWrapper
            // Rebuilt only when the default LocaleList instance itself changes.
            if (last == null || current !== cachedLocaleList) {
                // Each platform locale, taken in index order, is wrapped in its own
                // PlatformMeasureResult.
                val newLocales: List<PlatformMeasureResult> = List(current.size()) {
                    PlatformMeasureResult(current[it])
                }
                ProductTag(newLocales).also {
                    cachedLocaleList = current
                    cachedLocaleListWrapper = it
                }
            } else {
                last
            }
        }
    }
}
