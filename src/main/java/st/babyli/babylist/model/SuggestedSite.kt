package st.babyli.babylist.model

import android.text.TextUtils
import api.ApiService
import api.ApiServiceHolder
import api.StoreItem
import api.StoreListResponse
import st.babyli.babylist.data.ErrorHandler
import android.webkit.URLUtil
import st.babyli.babylist.App
import timber.log.Timber
import java.util.LinkedList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Data class representing a site suggested by us.
 */
data class SuggestedSite constructor(val title: String? = null,
                                val imageUrl: String? = null,
                                val wideImageUrl: String? = null,
                                val url: String? = null,
                                val affiliateUrl: String? = null) {

    /**
     * Prefers the affiliate link whenever it is a valid URL, otherwise falls back to url, which
     * may itself be null.
     */
    val primaryUrl: String?
        get() = if (URLUtil.isValidUrl(affiliateUrl)) affiliateUrl else url

    /**
     * A null url counts as not Babylist. The check is a plain prefix match against
     * ApiService.babylistUrl.
     */
    val isBabylist: Boolean
        get() = url?.startsWith(ApiService.babylistUrl) ?: false

    /**
     * Callback triggered after sync
     */
    interface SuggestedStoreSyncListener {
        /**
         * Called when all suggested stores have been cached
         */
        fun onCompleted()

        /**
         * Called when unable to sync suggested stores
         */
        fun onFailed()
    }

    companion object {
        private var mSuggestedSites: MutableList<SuggestedSite> = LinkedList<SuggestedSite>()

        internal fun cacheStores(response: StoreListResponse) {
            // The cache is replaced with a new list rather than cleared in place, so a list
            // returned earlier by allStores() keeps its old contents.
            clearCachedStores()
            val suggestedSites: MutableList<SuggestedSite>? = response.stores?.let { list ->
                val sites: MutableList<SuggestedSite> = ArrayList<SuggestedSite>()
                for (item: StoreItem in list) {
                    sites.add(SuggestedSite(
                            item.title,
                            item.imageUrl,
                            item.wideImageUrl,
                            item.url,
                            item.affiliateUrl))
                }
                sites
            }

            // When the response has no stores, the cache stays empty, so earlier stores are
            // dropped rather than kept.
            suggestedSites?.let { mSuggestedSites.addAll(it) }
        }

        /**
         * Clear out any previously cached stores
         */
        private fun clearCachedStores() {
            mSuggestedSites = LinkedList<SuggestedSite>()
        }

        /**
         * Return the list of currently cached suggested stores
         */
        fun allStores(): List<SuggestedSite> {
            return mSuggestedSites
        }

        /**
         * Return the store matching the given store name from the list of suggested stores
         *
         * @param storeName the name of the store to find
         * @return the store found, if any, or null otherwise
         */
        fun getStoreByName(storeName: String): SuggestedSite? {
            var suggestedSite: SuggestedSite? = null
            // An empty name returns null without scanning. Sites with a null title never match.
            if (!TextUtils.isEmpty(storeName)) {
                // Search for store name
                // Lowercase for case-insensitive search
                val lowerStoreName: String? = storeName.lowercase(Locale.getDefault())
                for (site: SuggestedSite in allStores()) {
                    val lowerSiteName: String? = site.title?.lowercase(Locale.getDefault())
                    if (lowerStoreName == lowerSiteName) {
                        suggestedSite = site
                        break
                    }
                }
            }
            return suggestedSite
        }

        /**
         * Pull the suggested stores from the server and cache them.
         *
         * @param runnable the runnable to run when the operation is completed
         */
        fun pullSuggestedStores(runnable: Runnable) {

            App.instance().scope.launch(Dispatchers.IO) {
                try {
                    val response = ApiServiceHolder.apiService.fetchSuggestedStores()
                    // Caching and the callback run on Main, so these paths only write the cache
                    // from one thread.
                    withContext(Dispatchers.Main) {
                        // A response with no body leaves the current cache untouched. The runnable
                        // still runs on every path, including failures.
                        response.body()?.also { storeResponse -> cacheStores(storeResponse)}
                        runnable.run()
                    }
                } catch (err: Exception) {
                    withContext(Dispatchers.Main) {
                        ErrorHandler.showError(null, err)
                        Timber.d("Unable to retrieve suggested stores!")
                        Timber.e(err)
                        runnable.run()
                    }
                }
            }
        }


        /**
         * Pull the suggested stores from the server and cache them.
         *
         * @param listener the listener to run when the operation is completed
         */
        fun pullSuggestedStores(listener: SuggestedStoreSyncListener) {
            // Sync from server
            App.instance().scope.launch(Dispatchers.IO) {
                try {
                    val response = ApiServiceHolder.apiService.fetchSuggestedStores()
                    withContext(Dispatchers.Main) {
                        // A non-successful response is only logged. onCompleted still follows, and
                        // onFailed is reserved for thrown exceptions.
                        if (!response.isSuccessful())
                            ErrorHandler.showError(response, false)

                        response.body()?.also { cacheStores(it)}
                        listener.onCompleted()
                    }
                } catch (err: Exception) {
                    withContext(Dispatchers.Main) {
                        ErrorHandler.showError(null, err)
                        listener.onFailed()
                    }
                }
            }
        }
    }
}
