/*
 * Builds and holds the home feed as an ordered list of typed items, fetched page by page from the
 * feed API and mirrored into a local database plus shared preferences. A full refresh through
 * pullFeedData(Boolean) wipes every cache and requests page 1. A successful response builds a Feed
 * whose init converts the items, persists them under the response's session and stores itself as
 * the shared instance, after which sendFeedBroadcast clears isLoading and announces
 * FEED_CONTENT_READY. Later, restoreFeedFromDatabase rebuilds from the session id kept in
 * preferences, and loadMoreItems extends the feed from the next stored session or the next API
 * page. The isLoading flag on the shared instance blocks overlapping loads and must be cleared by
 * each completion path.
 */
package st.babyli.babylist.data.feed

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import retrofit2.Call
import retrofit2.Response
import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.activities.BaseActivity
import st.babyli.babylist.activities.FeedActivity
import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.data.ErrorHandler
import st.babyli.babylist.data.User
import st.babyli.babylist.data.databases.BLDatabase
import st.babyli.babylist.data.models.PersistedFeedItem
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.helpers.convertFromIso8601String
import st.babyli.babylist.navigation.ResultCallback
import st.babyli.babylist.network.endpoints.FeedEndpoint
import st.babyli.babylist.network.responses.FeedItemResponse

class Feed(response: FeedEndpoint?, datasource: Datasource = Datasource.NONE) {
    var feedItems: MutableList<FeedItem> = mutableListOf()
    /**
     * Stays -1 until a response sets it; API batches are persisted under this value.
     */
    var sessionNumber = -1
    /**
     * Starts at 1 because the first request asks for page 1; loadMoreItems advances it before each
     * further request.
     */
    var page = 1
    /**
     * Raw ISO 8601 text, kept so it can be written to preferences unchanged; expiresAt is its
     * parsed UTC form.
     */
    var expiresAtString = ""
    var expiresAt: Calendar? = null
    /**
     * Cleared only when an API page comes back successful but empty.
     */
    var hasMorePages = true
    /**
     * Lets loadMoreItems choose between the next stored session and the API; set by init and by
     * every addFeedItems call.
     */
    private var lastUsedDatasource: Datasource = Datasource.NONE
    /**
     * Set by each loader and cleared by its completion path, including sendFeedBroadcast.
     */
    var isLoading = false

    /**
     * A non-null response gives header, notices, the converted items and a footer; a null response
     * gives an empty list for NONE, or only header, notices and footer for any other datasource.
     */
    init {
        if (response != null) {
            expiresAtString = response.expiresAt
            expiresAt = expiresAtString.convertFromIso8601String(inUtc = true)
            sessionNumber = response.sessionNumber
            val items = response.items

            feedItems.add(FeedHeaderFeedItem())
            feedItems.add(NoticesFeedItem())
            lastUsedDatasource = datasource

            addFeedItems(items, datasource)

            // Makes this instance the shared feed, so callers that build a Feed from a response
            // need not keep the result.
            cacheFeed(this)
            Log.d("FEED_SYNC", "Feed Sync complete. Session: $sessionNumber with ${feedItems.size} feed items")
        } else {
            if (datasource != Datasource.NONE) {
                feedItems.addAll(listOf(
                    FeedHeaderFeedItem(),
                    NoticesFeedItem(),
                    YouGotThisFeedItem(),
                ))
            }
        }
    }

    private fun ecommItems(): List<FeedItem> = supportedItems().filterIsInstance<EcommerceFeedItem>()

    /**
     * Items the UI can render; hasFooter, isAvailable and the persistence counts work on the full
     * list instead.
     */
    fun supportedItems(): List<FeedItem> = feedItems.filter { it.isSupported }

    private val persistableFeedItems: List<FeedItem>
        get() = feedItems.filter { it.isPersistable }

    val isAvailable: Boolean
        get() = persistableFeedItems.isNotEmpty() && !isLoading

    fun addFeedItems(items: List<FeedItemResponse>?, datasource: Datasource) {
        // Make sure to cache the unchanged state of the feed before continuing
        val preChangeCachedFeedItems = mutableListOf<FeedItem>().apply { addAll(persistableFeedItems) }

        // Used as the starting position for stored rows, so a later page is ordered after earlier
        // ones; with 15 stored items, the next batch is stored from position 15 onward.
        val feedItemCount = preChangeCachedFeedItems.size

        // The footer has to stay last, so it is removed before appending and added back
        // afterwards; while locked to a debug session it is left in place.
        if (!isLockedToSession) {
            removeFooterIfExists()
        }

        // Add new feed items...
        var newFeedItemCount = 0
        // A null result, such as a welcome or Hello Baby Box item the registry is not eligible
        // for, is skipped and not counted.
        items?.forEach {
            val item = when(it.type) {
                FeedItem.TYPE.ECOMMERCE.value -> EcommerceFeedItem(it)
                FeedItem.TYPE.GUIDE.value ->     GuideFeedItem(it)
                FeedItem.TYPE.INSTAGRAM.value -> InstagramFeedItem(it)
                FeedItem.TYPE.PREGNANCY_WBW.value ->  WeekByWeekFeedItem(it)
                // Sample registries, sponsored guides and videos all reuse the guide item.
                FeedItem.TYPE.SAMPLE_REGISTRY.value -> GuideFeedItem(it)
                FeedItem.TYPE.SPONSORED_GUIDE.value -> GuideFeedItem(it)
                FeedItem.TYPE.UNIVERSAL_PRODUCTS.value -> UniversalProductsFeedItem(it)
                FeedItem.TYPE.VIDEO.value ->     GuideFeedItem(it)
                FeedItem.TYPE.WELCOME.value ->     if (shouldShowWelcomeFeedItem()) WelcomeFeedItem(it) else null
                else -> getFeatureItem(it)
            }
            item?.let {feedItems.add(item); newFeedItemCount = newFeedItemCount.inc() }
        }

        // Persist API sessions now that our feed items have been added
        if (datasource == Datasource.API && !items.isNullOrEmpty()) {
            // Only API batches are written; database batches are already stored. Rows are keyed by
            // this feed's sessionNumber, and the preferences record that session as the one to
            // restore on the next launch.
            persistFeedSession(sessionNumber, items, feedItemCount)
            persistFeedSessionInfo(sessionNumber, expiresAtString)
        }

        lastUsedDatasource = datasource
        // Puts the footer back as the last item.
        if (!hasFooter()) {
            feedItems.add(YouGotThisFeedItem())
        }
        Log.i(TAG, "Adding $newFeedItemCount items to feed!")
    }

    /**
     * Any unrecognized type becomes an OTHER feature item, so here only the Hello Baby Box check
     * can drop an item.
     */
    private fun getFeatureItem(it: FeedItemResponse): FeedItem? {
        return when(it.type) {
            "addItems" -> SuggestedStoresFeedItem(it)
            "helloBabyBox" -> if(shouldShowHBBFeedItem()) FeatureFeedItem(it, FeatureFeedItem.FEATURE_TYPE.HBB) else null
            "checklist" -> FeatureFeedItem(it, FeatureFeedItem.FEATURE_TYPE.CHECKLIST)
            "linkAndTransfer" -> FeatureFeedItem(it, FeatureFeedItem.FEATURE_TYPE.TRANSFER)
            else -> FeatureFeedItem(it, FeatureFeedItem.FEATURE_TYPE.OTHER)
        }
    }

    /**
     * False while locked to a debug session, after an empty API page, or while a load is running.
     */
    fun canPullMorePages() : Boolean {
        return !isLockedToSession && hasMorePages && !isLoading
    }

    fun hasFooter(): Boolean = feedItems.last() is YouGotThisFeedItem

    fun indexOfFooter(): Int {
        return feedItems.indexOfLast { it is YouGotThisFeedItem }
    }

    /**
     * With no parsed expiry the feed counts as expired; otherwise it is expired once that time is
     * earlier than the current UTC time.
     */
    fun isExpired(): Boolean {
        if (expiresAt == null) return true
        val utcTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        return expiresAt!!.before(utcTime)
    }

    /**
     * True only when the debug override flag is on; the preference file and the key inside it use
     * the same name.
     */
    val isLockedToSession: Boolean
        get() {
            val application = BabyListApplication.getInstance()
            val preferences = application.getSharedPreferences(application.getString(R.string.debug_feed_override_key), Context.MODE_PRIVATE)
            val overrideEnabled = preferences.getBoolean(application.getString(R.string.debug_feed_override_key), false)

            return overrideEnabled
        }

    fun loadMoreItems(context: Context, resultCallback: ResultCallback) {
        // A second call while a load is running returns at once, without calling resultCallback.
        if (isLoading) { return }
        isLoading = true
        val uiThread = CoroutineScope(Dispatchers.Main)

        CoroutineScope(Dispatchers.IO).launch {
            val newSessionId = nextSessionInDatabase()

            // Can we pull from the cached DB or do we need to hit the API again?
            if (lastUsedDatasource == Datasource.DATABASE && newSessionId != null) {
                // Taken only when the feed was last filled from the database and a following
                // session is stored, so stored sessions are replayed in order before any network
                // call.
                Log.i(TAG, "Attempting to load next feed session id: $newSessionId from DB!")

                val feedItems = blDB.feedItemDao().getFeedItemsBySessionId(newSessionId)
                val feedItemResponses = feedItems.mapNotNull { it.feedItemResponse }

                // The database read runs on IO, but the items are added on the main dispatcher so
                // the list changes on the UI thread.
                uiThread.launch {
                    addFeedItems(feedItemResponses, Datasource.DATABASE)
                    isLoading = false
                    resultCallback.onSuccess()
                }
            } else {
                // When hasMorePages is false, the flag is cleared and resultCallback is never
                // called.
                if (hasMorePages) {
                    // Jump ahead in our pagination past the pages already restored from the database
                    val nextPage =
                        if (lastUsedDatasource == Datasource.DATABASE && persistableFeedItems.size >= FEED_ITEMS_PER_PAGE) {
                            // Example: 32 restored items give ceil(32 / 15) = 3, so page 1 jumps
                            // to 4, or to 5 if the feed has expired; with fewer than 15 items only
                            // page + 1 is used.
                            val pagesToDrop =
                                Math.ceil(persistableFeedItems.size / FEED_ITEMS_PER_PAGE.toDouble())
                            var pageIncrement = pagesToDrop.toInt()

                            // Skip one more page when the feed has expired
                            if (isExpired()) pageIncrement += 1

                            Log.i(TAG, "Jumping from page: $page to ${page + pageIncrement}")
                            page + pageIncrement
                        } else {
                            page + 1
                        }

                    // page is advanced before the request, so it stays advanced even if the
                    // request fails.
                    page = nextPage

                    Log.i(TAG, "Pulling more feed items from the API!")
                    uiThread.launch {
                        (context as? BaseActivity)?.showLoading(true)
                    }

                    pullFeedData(page, object : ApiCallback<FeedEndpoint>() {
                        override fun onFailure(call: Call<FeedEndpoint>, t: Throwable) {
                            super.onFailure(call, t)
                            uiThread.launch { resultCallback.onFailure() }
                            isLoading = false
                            return
                        }

                        override fun onResponse(call: Call<FeedEndpoint>, response: Response<FeedEndpoint>) {
                            super.onResponse(call, response)

                            if (response.isSuccessful) {
                                val responseFeedItems = response.body()?.items
                                // A successful but empty page ends pagination and sets the
                                // datasource to API, so the database branch is not tried again.
                                if (responseFeedItems.isNullOrEmpty()) {
                                    lastUsedDatasource = Datasource.API
                                    hasMorePages = false
                                } else {
                                    // Because the datasource is API, addFeedItems also persists
                                    // this batch.
                                    addFeedItems(response.body()?.items, Datasource.API)
                                }

                                uiThread.launch { resultCallback.onSuccess() }
                            } else {
                                uiThread.launch { resultCallback.onFailure() }
                            }

                            isLoading = false
                        }
                    })
                } else {
                    isLoading = false
                }
            }
        }
    }

    /**
     * Finds the stored session that follows the one holding the last persistable item. With stored
     * ids [3, 7, 9], a last item in session 7 gives 9 and one in session 9 gives null. If that
     * item's session is not found, indexOf gives -1 and the first stored id is returned. Returns
     * null when there is no persistable item.
     */
    private suspend fun nextSessionInDatabase(): Int? {
        val lastFeedItem = feedItems.lastOrNull { it.isPersistable } ?: return null
        val sessionId: Int? = blDB.feedItemDao().getFeedSessionIdForFeedItem(lastFeedItem.id)
        val feedSessionIds = blDB.feedItemDao().getFeedSessionIds()
        val currentSessionIndex = feedSessionIds.indexOf(sessionId)
        val nextSessionIndex = currentSessionIndex + 1

        if (nextSessionIndex >= feedSessionIds.size) return null

        val nextFeedSessionId = feedSessionIds[nextSessionIndex]

        // Checks again that the chosen id is still among the stored sessions before returning it.
        return if (isFeedSessionCachedAsync(nextFeedSessionId).await()) {
            nextFeedSessionId
        } else {
            null
        }
    }

    private fun removeFooterIfExists() {
        if (hasFooter()) {
            feedItems.removeAt(indexOfFooter())
        }
    }

    /**
     * Refreshes supported ecommerce items in place without reloading the feed.
     */
    fun quickUpdateEcommItems() {
        ecommItems().forEach {
            (it as EcommerceFeedItem).updateItemsAdded()
        }
    }

    fun size(): Int {
        return this.feedItems.size
    }

    /**
     * True only for registries eligible for the Hello Baby Box that are not already receiving it.
     */
    private fun shouldShowHBBFeedItem(): Boolean {
        val registry = Registry.defaultRegistry()
        return registry.isEligibleForHelloBabyBox() && !registry.isReceivingHelloBabyBox()
    }

    private fun shouldShowWelcomeFeedItem(): Boolean {
        return Registry.defaultRegistry().isNewlyCreated()
    }

    companion object {
        /**
         * The shared feed that ourInstance returns; replaced by cacheFeed and clearCache.
         */
        private var cachedInstance: Feed? = null
        /**
         * In-memory copy of the stored session id; null means not yet read, or cleared.
         */
        private var lastCachedSessionId: Int? = null
        /**
         * Snapshot made with toList, so later changes to the feed's list do not alter it.
         */
        private var cachedFeed: List<FeedItem> = listOf()
        /**
         * Opened once, with the application context, when the companion is first used.
         */
        val blDB: BLDatabase = BLDatabase.getInstance(BabyListApplication.getInstance())
        const val FEED_CONTENT_READY = "st.babyli.babylist.FEED_CONTENT_READY"

        private const val TAG = "FEED_BUILDER"
        /**
         * Sent as per_page, and used to work out how many pages a restored feed already covers.
         */
        private const val FEED_ITEMS_PER_PAGE = 15

        enum class Datasource {
            API, DATABASE, ERROR, NONE,
        }

        /**
         * Synchronized so that concurrent first callers create only one empty feed. The explicit
         * cacheFeed is needed because init stores itself only when given a response.
         */
        @Synchronized
        fun ourInstance(): Feed {
            if (cachedInstance == null) {
                cachedInstance = Feed(null, Datasource.NONE)
                cacheFeed(cachedInstance!!)
            }
            return cachedInstance!!
        }

        /**
         * Returns at once if the shared feed is loading; otherwise clears the memory, database and
         * preference caches and the activity state, then requests page 1.
         */
        fun pullFeedData(retryOnFailure: Boolean) {
            if (ourInstance().isLoading) { return }
            clearCache()
            FeedActivity.STATE_CACHE.reset()
            // Set on the now-empty shared instance; sendFeedBroadcast clears it on whichever
            // instance is shared by then.
            ourInstance().isLoading = true
            pullFeedData(null, object : ApiCallback<FeedEndpoint>(ErrorHandler.unauthCodes()) {
                override fun onResponse(call: Call<FeedEndpoint>, response: Response<FeedEndpoint>) {
                    super.onResponse(call, response)

                    if (response.isSuccessful) {
                        // The result is not kept here; when the body is non-null, init makes the
                        // new feed the shared instance and persists its items before the
                        // broadcast.
                        Feed(response.body(), Datasource.API)
                        sendFeedBroadcast()
                    } else {
                        Log.e("FEED_SYNC", "Failure Syncing Feed: ${response.message()}")

                        // Retries once, and only with a valid registry and user. The flag is
                        // cleared first because the nested call returns early while loading, and
                        // passing false stops a second retry.
                        if (Registry.defaultRegistry().isValid() && User.cachedUser().isValid() && retryOnFailure) {
                            ourInstance().isLoading = false
                            pullFeedData(false)
                        } else {
                            Feed(null, Datasource.ERROR)
                            sendFeedBroadcast()
                        }
                    }
                }

                override fun onFailure(call: Call<FeedEndpoint>, t: Throwable) {
                    super.onFailure(call, t)

                    Log.e("FEED_SYNC", "Failure Syncing Feed: ${t.message}")

                    if (Registry.defaultRegistry().isValid() && User.cachedUser().isValid() && retryOnFailure) {
                        ourInstance().isLoading = false
                        pullFeedData(false)
                    } else {
                        Feed(null, Datasource.ERROR)
                        sendFeedBroadcast()
                    }
                }
            })
        }

        /**
         * With no stored session id, the shared feed is announced at once, even if empty;
         * otherwise the session is rebuilt on IO and announced when that is done.
         */
        fun restoreFeedFromDatabase() {
            if (getLastCachedSessionId() == null) {
                ourInstance()
                sendFeedBroadcast()
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    buildFeedFromDatabase(getLastCachedSessionId()!!)
                }
            }

        }

        /**
         * True when no session can be restored, or when the stored expiry parses and is already
         * past. A stored session whose expiry does not parse counts as fresh and is restored from
         * the database.
         */
        fun shouldPullFeedFromAPI(): Boolean {
            val expiresAt = (lastCachedFeedExpiresAt() ?: "").convertFromIso8601String(inUtc = true)
            val utcTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

            if (!canRestoreFromDatabase()) {
                Log.i(TAG, "No cached feed sessions found!")
            } else if (expiresAt != null && expiresAt.before(utcTime)) {
                Log.i(TAG, "Last cached feed session has expired!")
            } else {
                Log.i(TAG, "Last cached feed session set to expire at ${lastCachedFeedExpiresAt()}!")
            }

            return !canRestoreFromDatabase() || (expiresAt != null && expiresAt.before(utcTime))
        }

        /**
         * The debug session override is sent only when the flag is on and the stored string is
         * non-blank. A null page requests page 1, and enqueue hands the response to the callback
         * asynchronously.
         */
        fun pullFeedData(page: Int?, callback : ApiCallback<FeedEndpoint>) {
            val application = BabyListApplication.getInstance()
            val query = mutableMapOf<String, Any?>()

            val preferences = application.getSharedPreferences(application.getString(R.string.debug_feed_override_key), Context.MODE_PRIVATE)
            val overrideEnabled = preferences.getBoolean(application.getString(R.string.debug_feed_override_key), false)
            val overrideSessionNumber = preferences.getString(application.getString(R.string.debug_feed_session_num_override_key), "")

            if (overrideEnabled && overrideSessionNumber?.isNotBlank() == true) {
                query["session"] = overrideSessionNumber
            }

            query["page"] = page ?: 1
            query["per_page"] = FEED_ITEMS_PER_PAGE
            query["log_view"] = true

            ApiClient.getService().getFeed(query).enqueue(callback)
        }

        // *** DATABASE ***
        private fun getLastCachedSessionId(): Int? {
            // Reads preferences only while the memo is null, so a missing id is read again on
            // every call.
            return lastCachedSessionId ?: lastCachedFeedSession().also { lastCachedSessionId = it }
        }

        private fun setLastCachedSessionId(sessionId: Int?) {
            lastCachedSessionId = sessionId
        }

        fun canRestoreFromDatabase(): Boolean {
            // The >= 0 check also rejects a negative id set through setLastCachedSessionId, since
            // preference reads already turn negatives into null.
            return getLastCachedSessionId() != null && getLastCachedSessionId()!! >= 0
        }

        /**
         * Blocks the calling thread with runBlocking until the IO read finishes; any stored value
         * below zero, including the -1 default for a missing key, yields null.
         */
        private fun lastCachedFeedSession(): Int? {
            // todo: make this async or use room
            val application =  BabyListApplication.getInstance()
            val sessionIdDeferred = CoroutineScope(Dispatchers.IO).async {
                val sessionId = application.getSharedPreferences(application.getString(R.string.user_preference), Context.MODE_PRIVATE)
                        .getInt(application.getString(R.string.feed_pref_last_session_id), -1)

                if (sessionId < 0) null else sessionId
            }

            return runBlocking {
                sessionIdDeferred.await()
            }
        }

        /**
         * Same blocking read for the expiry text; a missing key gives an empty string.
         */
        private fun lastCachedFeedExpiresAt(): String? {
            // todo: make this async or use room
            val application =  BabyListApplication.getInstance()
            val expiresAtDeferred = CoroutineScope(Dispatchers.IO).async {
                val expiresAt = application.getSharedPreferences(application.getString(R.string.user_preference), Context.MODE_PRIVATE)
                        .getString(application.getString(R.string.feed_pref_last_session_expires_at), "")

                expiresAt
            }

            return runBlocking {
                expiresAtDeferred.await()
            }
        }

        fun isFeedSessionCachedAsync(sessionId: Int): Deferred<Boolean> {
            return CoroutineScope(Dispatchers.IO).async {
                blDB.feedItemDao().getFeedSessionIds().contains(sessionId)
            }
        }

        private fun readFeedSessionFromDatabaseAsync(sessionId: Int): Deferred<List<FeedItemResponse>> {
            // Marks the shared feed as loading before the read; the broadcast in
            // buildFeedFromDatabase clears the flag.
            ourInstance().isLoading = true

            return CoroutineScope(Dispatchers.IO).async {
                val responses = blDB.feedItemDao().getFeedItemsBySessionId(sessionId)
                // Rows without a decoded response are dropped.
                val feedItemResponses = responses.mapNotNull { it.feedItemResponse }

                feedItemResponses
            }
        }

        /**
         * The DATABASE datasource keeps init from writing the items back, and later loadMoreItems
         * calls continue from the next stored session.
         */
        private suspend fun buildFeedFromDatabase(sessionId: Int) {
            Log.i(TAG, "Restoring feed session: $sessionId from database")

            val feedItemResponses = readFeedSessionFromDatabaseAsync(sessionId).await()
            val feedExpiresAt = lastCachedFeedExpiresAt() ?: ""
            val endPoint = FeedEndpoint(sessionId, feedItemResponses, feedExpiresAt)
            val feed = Feed(endPoint, Datasource.DATABASE)

            cacheFeed(feed)

            // Broadcasts from the main dispatcher, since this runs on IO.
            CoroutineScope(Dispatchers.Main).launch {
                sendFeedBroadcast()
            }
        }

        fun cacheFeed(feed: Feed) {
            cachedInstance = feed
            cachedFeed = feed.feedItems.toList()
        }

        /**
         * Memory is reset before this returns, but database rows and preference entries are
         * removed later on IO.
         */
        fun clearCache() {
            cachedInstance = Feed(null, Datasource.NONE)
            cachedFeed.toMutableList().clear()
            setLastCachedSessionId(null)

            CoroutineScope(Dispatchers.IO).launch {
                blDB.feedItemDao().deleteAllFeedItems()
                clearCachedSessionInfo()
            }
        }

        private suspend fun clearCachedSessionInfo() {
            val application =  BabyListApplication.getInstance()
            val preferences =  application.getSharedPreferences(application.getString(R.string.user_preference), Context.MODE_PRIVATE)
            val editor = preferences.edit()

            editor.remove(application.getString(R.string.feed_pref_last_session_id))
            editor.remove(application.getString(R.string.feed_pref_last_session_expires_at))
            editor.apply()
        }

        /**
         * Updates the memo at once, so canRestoreFromDatabase sees the new id before the
         * background preference write finishes.
         */
        private fun persistFeedSessionInfo(sessionId: Int, expiresAt: String) {
            setLastCachedSessionId(sessionId)
            CoroutineScope(Dispatchers.IO).launch {
                val application =  BabyListApplication.getInstance()
                val editor = application.getSharedPreferences(application.getString(R.string.user_preference), Context.MODE_PRIVATE).edit()
                editor.putInt(application.getString(R.string.feed_pref_last_session_id), sessionId)
                editor.putString(application.getString(R.string.feed_pref_last_session_expires_at), expiresAt)
                editor.apply() // ran on a bg thread
            }
        }

        // *** BROADCASTING ***
        fun sendFeedBroadcast() {
            // Clearing isLoading here ends every load that finishes with a broadcast.
            ourInstance().isLoading = false
            Log.i("FEED_SYNC", "Sending feed content broadcast...")
            val feedBroadcast = Intent(FEED_CONTENT_READY)
            // A local broadcast, delivered only to receivers in this app registered for
            // FEED_CONTENT_READY.
            LocalBroadcastManager.getInstance(BabyListApplication.getInstance()).sendBroadcast(feedBroadcast)
        }

        @Synchronized
        fun persistFeedSession(sessionId: Int, items: List<FeedItemResponse>, startingIndex: Int = 0) {
            Log.i(TAG, "Persisting ${items.size} feed items from session $sessionId to local database!")

            CoroutineScope(Dispatchers.IO).launch {
                val persistableFeedItems = items.mapIndexedNotNull { index, feedItemResponse -> if (feedItemResponse.id != null) PersistedFeedItem(feedItemResponse.id, sessionId, startingIndex + index, feedItemResponse) else null }

                if (persistableFeedItems.isNotEmpty()) {
                    blDB.feedItemDao().insertFeedItems(persistableFeedItems)
                }
            }
        }
    }
}
