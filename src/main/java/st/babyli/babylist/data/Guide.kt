/*
 * Keeps a process-wide in-memory list of guide feed items, refilled from the posts endpoint.
 * syncGuides fetches with at most one retry, replaces the cache, then calls onCompleted or
 * onFailed on an optional listener; cachedGuides hands out snapshots, optionally with a leading
 * null slot.
 */
package st.babyli.babylist.data

import android.util.Log
import st.babyli.babylist.data.feed.GuideFeedItem
import st.babyli.babylist.network.endpoints.PostsEndpoint
import st.babyli.babylist.network.responses.FeedItemResponse
import st.babyli.babylist.s.ApiCallback
import st.babyli.babylist.s.ApiClient
import p.d
import p.t

class Guide {
    companion object {
        private val cachedGuides: ArrayList<GuideFeedItem> = ArrayList()
        private const val TAG = "GUIDES"

        /**
         * Returns a copy, so callers don't see later cache refreshes; with nullHeader true a null
         * comes first, e.g. three cached guides give a list of four starting with null.
         */
        fun cachedGuides(
                nullHeader: Boolean
        ): List<GuideFeedItem?> = if (nullHeader) {
            arrayListOf<GuideFeedItem?>()
                    .apply { add(null); addAll(cachedGuides) }.toList()
        } else {
            cachedGuides.toList()
        }

        internal fun cacheGuidesFromAPI(response: List<FeedItemResponse>?) {
            // Clears before adding, so a null response empties the cache rather than keeping old
            // guides.
            cachedGuides.clear()
            response?.forEach { apiItem ->
                cachedGuides.add(
                        GuideFeedItem(apiItem)
                )
            }
            Log.i(TAG, "Finished pulling ${cachedGuides.size} guides!")
        }

        @JvmOverloads
        fun syncGuides(retryOnFailure: Boolean, listener: GuidesSyncListener? = null) {
            ApiClient.service().fetchPosts().d(object : ApiCallback<PostsEndpoint>() {
                override fun onResponse(call: d<PostsEndpoint>, response: t<PostsEndpoint>) {
                    if (response.e()) {
                        cacheGuidesFromAPI(response.a()?.posts)
                        listener?.onCompleted()
                    } else if (retryOnFailure) {
                        // Retries once. The retry passes false and the same listener, so onCompleted
                        // or onFailed is called after a retry.
                        syncGuides(false, listener)
                    } else {
                        // The listener is told before the error is shown, and the error appears
                        // only when no retry remains.
                        listener?.onFailed()
                        ErrorHandler.showError(response, false)
                    }
                }

                // Transport failures get the same one-retry rule as the response branch above,
                // then onFailed and the base class handling.
                override fun onFailure(call: d<PostsEndpoint>, throwable: Throwable) {
                    if (retryOnFailure) {
                        syncGuides(false, listener)
                    } else {
                        listener?.onFailed()
                        super.onFailure(call, throwable)
                    }
                }
            })
        }
    }

    interface GuidesSyncListener {
        fun onCompleted()
        fun onFailed()
    }
}
