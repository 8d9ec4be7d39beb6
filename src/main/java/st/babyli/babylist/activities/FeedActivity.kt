/*
 * Shows the feed screen. onResume registers five local broadcast receivers, then either mounts a
 * FeedFragment when the Feed singleton already has data, or starts a database restore or an API
 * pull whose FEED_CONTENT_READY broadcast later builds the view. The flags feedBuilt and
 * refreshPending gate those receivers: item and notice broadcasts that arrive while no feed is
 * built, or while a refresh is pending, are recorded in the missed flags and replayed in a later
 * onResume. Pull-to-refresh marks a refresh pending, and the sync-complete broadcast ends it.
 * Fragment saved state lives in a companion map that outlives the activity; onPause saves it and
 * showFeedFragment restores it unless it has been cleared.
 */
package st.babyli.babylist.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.data.ErrorHandler
import st.babyli.babylist.data.Notice
import st.babyli.babylist.data.User
import st.babyli.babylist.data.feed.Feed
import st.babyli.babylist.data.feed.FeedItemAdapter
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.databinding.ActivityFeedBinding
import st.babyli.babylist.fragments.FeedFragment
import st.babyli.babylist.helpers.AppUpdateChecker
import st.babyli.babylist.helpers.ColorHelper
import st.babyli.babylist.helpers.DebugFlags
import st.babyli.babylist.navigation.BottomNavBarActivity

class FeedActivity : BottomNavBarActivity() {
    /**
     * True once showFeedFragment has committed a fragment. It is reset in onPause and onDestroy,
     * so receivers treat a paused activity as having no feed.
     */
    private var feedBuilt = false
    /**
     * Set by refreshFeed and cleared by the sync-complete receiver or by an in-place adapter swap.
     * While true, refreshFeed skips a second registry sync and onResume skips the expiry check and
     * the replays.
     */
    private var refreshPending = false
    /**
     * Checked by the item and sync receivers so they don't start an item update while one is
     * marked as running.
     */
    private var itemUpdating = false
    /**
     * Set when an item or sync broadcast can't be applied. It is consumed in onResume, but only
     * when the feed is available and no refresh is pending.
     */
    private var missedItemUpdates = false
    private var missedNoticeUpdates = false
    private lateinit var swipeLayout: SwipeRefreshLayout
    private lateinit var arrivalDateReceiver: BroadcastReceiver
    private lateinit var feedContentReadyReceiver: BroadcastReceiver
    private lateinit var itemUpdatedReceiver: BroadcastReceiver
    private lateinit var noticesUpdatedReceiver: BroadcastReceiver
    private lateinit var syncCompletedReceiver: BroadcastReceiver
    private var feedFragment: FeedFragment? = null
    private lateinit var binding: ActivityFeedBinding
    private val localBroadcastManager: LocalBroadcastManager =
        LocalBroadcastManager.getInstance(BabyListApplication.get())

    /**
     * Creates a new fragment on every call. The replace uses the tag FEED_FRAGMENT and the
     * fragment never goes on the back stack, so Back never returns to an older feed fragment.
     */
    private fun showFeedFragment() {
        val fragment = FeedFragment()
        // A launching intent with CLEAR_FEED_STATE_CACHE=true empties the companion map instead of
        // restoring from it. Note that the extra stays on the intent, so every later call in this
        // activity clears the map again.
        if (intent.getBooleanExtra("CLEAR_FEED_STATE_CACHE", false)) {
            clearState()
        } else {
            // The state has to be set before the transaction adds the fragment, which is why this
            // runs first.
            getState()?.let { fragment.setInitialSavedState(it) }
        }

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.feed_container, fragment, "FEED_FRAGMENT")
            disallowAddToBackStack()
            commit()
        }
        showSkeleton(false)
        feedFragment = fragment
        feedBuilt = true
    }

    /**
     * Always asks the registry to resync notices, but reloads the feed only when the data has
     * expired and a fragment has already been built.
     */
    private fun refreshIfExpired() {
        Registry.defaultRegistry().syncNotices(true)
        if (Feed.ourInstance().isExpired() && feedBuilt) {
            feedFragment?.reloadFeed()
        }
    }

    /**
     * Runs on FEED_CONTENT_READY. The fast path needs a requested refresh and a fragment that
     * reports canUpdateInPlace(). In that case a new adapter over the current Feed replaces the
     * old one, and passing false keeps the existing item views instead of removing and recycling
     * them.
     */
    private fun updateFeedView() {
        // check if feed is built...
        if (feedBuilt && refreshPending) {
            // check if feed fragment is found...
            val r = feedFragment
            if (r != null) {
                // swap in a fresh adapter if the fragment allows it...
                if (r.canUpdateInPlace()) {
                    val adapter: FeedItemAdapter = FeedItemAdapter(this, Feed.ourInstance())
                    r.recyclerView()?.swapAdapter(adapter, false)
                    hideProgress()
                    refreshPending = false
                    feedBuilt = true
                    return
                }
            }
        }
        // otherwise, re-apply the view blindly...
        hideProgress()
        showFeedFragment()
        feedBuilt = true
    }

    /**
     * Only the first call in a refresh cycle starts the registry sync, optionally shows the swipe
     * spinner, and drops the saved fragment state so the refreshed feed doesn't restore an old
     * position. Calls made while the refresh is pending skip all of that.
     */
    private fun refreshFeed(showRefreshing: Boolean) {
        if (!refreshPending) {
            Registry.syncDefaultRegistry()
            refreshPending = true
            swipeLayout.isRefreshing = showRefreshing
            clearState()
        }

        // This expiry check runs on every call, pending or not. Expired data is pulled with a
        // progress indicator; otherwise, in debug builds, a toast shows the expiry time.
        if (Feed.ourInstance().isExpired()) {
            Log.i("FEED_ACTIVITY", "Current feed is expired, pulling fresh data...")
            showProgress(true)
            Feed.pullFeedData(false)
        } else if (DebugFlags.isDebugEnabled()) {
            Toast.makeText(this, "DEBUG: Feed will expire at: ${Feed.ourInstance().getExpiresAtString()}", Toast.LENGTH_SHORT).show()
        }
    }

    private fun registerReceivers() {
        // register...
        ErrorHandler.registerForError(this)
        val arrivalDateFilter = IntentFilter("st.babyli.babylist.ARRIVAL_DATE_UPDATED")
        val feedContentReadyFilter = IntentFilter("st.babyli.babylist.FEED_CONTENT_READY")
        val itemUpdatedFilter = IntentFilter("st.babyli.babylist.REGISTRY_ITEM_UPDATED")
        val noticesUpdatedFilter = IntentFilter("st.babyli.babylist.REGISTRY_NOTICES_UPDATED")
        val syncCompleteFilter = IntentFilter("st.babyli.babylist.REGISTRY_SYNC_COMPLETE")

        // drop receivers left registered by an earlier call...
        if (::syncCompletedReceiver.isInitialized) {
            // onCreate followed by onResume calls this method twice without a pause in between.
            // The first set of receivers is dropped here so that each broadcast reaches only one
            // receiver. syncCompletedReceiver is assigned last, so once it is initialized, all
            // five are.
            for (receiver in arrayOf(arrivalDateReceiver, feedContentReadyReceiver, itemUpdatedReceiver, noticesUpdatedReceiver, syncCompletedReceiver)) {
                localBroadcastManager.unregisterReceiver(receiver)
            }
        }

        // create receivers...
        arrivalDateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                Log.d("FEED_ACTIVITY", "ArrivalDateUpdated#onReceive called!")
                // The item list is refreshed at once only while a built feed has no refresh
                // pending; otherwise the change is kept as a missed item update.
                if (isFeedBuilt() && !isRefreshPending()) {
                    feedFragment?.updateItems()
                } else {
                    Log.i(
                        "FEED_ACTIVITY",
                        "Received an item update, but Feed wasn't built! Queueing update..."
                    )
                    missedItemUpdates = true
                }
            }
        }
        feedContentReadyReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                updateFeedView()
            }
        }
        itemUpdatedReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                Log.d("FEED_ACTIVITY", "mItemUpdatedReceiver#onReceive called!")
                // A broadcast that arrives while an update is marked running is dropped, not
                // queued.
                if (!isItemUpdating()) {
                    if (isFeedBuilt() && !isRefreshPending()) {
                        // mark the update as running...
                        setItemUpdating(true)

                        feedFragment?.updateItems()
                        Feed.ourInstance().quickUpdateEcommItems()

                        // ...and reset flag
                        setItemUpdating(false)
                    } else {
                        Log.i(
                            "FEED_ACTIVITY",
                            "Received an item update, but Feed wasn't built! Queueing update..."
                        )
                        missedItemUpdates = true
                    }
                }
            }
        }
        noticesUpdatedReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Follows the same rule as item updates, but records the miss in
                // missedNoticeUpdates so that onResume replays only the notice update.
                if (isFeedBuilt() && !isRefreshPending()) {
                    feedFragment?.updateNotices()
                } else {
                    Log.i(
                        "FEED_ACTIVITY",
                        "Received an Notice update, but Feed wasn't built! Queueing update..."
                    )
                    missedNoticeUpdates = true
                }
            }
        }
        syncCompletedReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (!isItemUpdating()) {
                    // refreshPending isn't checked here because this receiver is what ends a
                    // pending refresh. It updates the items, clears the flag and stops the swipe
                    // spinner.
                    if (isFeedBuilt()) {
                        // mark the update as running...
                        setItemUpdating(true)

                        feedFragment?.updateItems()
                        Feed.ourInstance().quickUpdateEcommItems()

                        // ...and reset flag
                        setItemUpdating(false)

                        // the sync is done, so the refresh is no longer pending
                        setRefreshPending(false)
                        swipeLayout.isRefreshing = false
                    } else {
                        Log.i(
                            "FEED_ACTIVITY",
                            "Got registry sync update, but Feed wasn't built! Queuing update... "
                        )
                        // replayed in onResume
                        missedItemUpdates = true
                    }
                }
            }
        }

        // and actually register above receivers...
        // local broadcast for feed data things...
        localBroadcastManager.registerReceiver(arrivalDateReceiver, arrivalDateFilter)
        // This broadcast is how a restore or pull started in onResume, or a refresh started by
        // refreshFeed, reaches updateFeedView.
        localBroadcastManager.registerReceiver(feedContentReadyReceiver, feedContentReadyFilter)
        localBroadcastManager.registerReceiver(itemUpdatedReceiver, itemUpdatedFilter)
        localBroadcastManager.registerReceiver(noticesUpdatedReceiver, noticesUpdatedFilter)
        localBroadcastManager.registerReceiver(syncCompletedReceiver, syncCompleteFilter)
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        // The toolbar turns ruby red while the current user is being spoofed.
        if (User.cachedUser().isCurrentlySpoofingUser) {
            toolbar.setBackgroundColor(ColorHelper.getColor(R.color.ruby_red))
        }

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.hamburger)
            setHomeActionContentDescription(getString(R.string.cd_menu))
            setDisplayShowHomeEnabled(true)
            title = ""
            elevation = 0F
        }

        // pull to refresh
        swipeLayout = binding.contentFeed.swipeRefreshFeed
        // Passing true keeps the spinner visible until the sync-complete receiver turns it off.
        swipeLayout.setOnRefreshListener {
            refreshFeed(true)
        }
    }

    /**
     * With true, the skeleton is made visible and shimmers. With false, it fades over 300 ms, and
     * SkeletonFadeListener then hides it and stops the shimmer.
     */
    private fun showSkeleton(showShimmer: Boolean) {
        val shimmerView = binding.contentFeed.skeleton.shimmerViewContainer
        val skeleton = binding.contentFeed.skeleton.llFeedSkeleton

        if (showShimmer) {
            skeleton.visibility = View.VISIBLE
            shimmerView.showShimmer(true)
        } else {
            val animation = FadeOutAnimation(skeleton).apply {
                duration = 300
                setAnimationListener(SkeletonFadeListener(skeleton, shimmerView))
            }
            shimmerView.startAnimation(animation)
        }
    }

    /**
     * Assumes registerReceivers has already assigned all five receivers. This method is reached
     * from both onPause and onDestroy.
     */
    private fun unregisterReceivers() {
        // unregister receiver...
        ErrorHandler.unregisterForError(this)
        val receivers = arrayOf(
            arrivalDateReceiver,
            feedContentReadyReceiver,
            itemUpdatedReceiver,
            noticesUpdatedReceiver,
            syncCompletedReceiver,
        )
        for (receiver in receivers) {
            localBroadcastManager.unregisterReceiver(receiver)
        }
    }

    fun isFeedBuilt() = feedBuilt

    fun isRefreshPending() = refreshPending

    fun isItemUpdating() = itemUpdating

    fun setRefreshPending(value: Boolean) {
        refreshPending = value
    }

    fun setItemUpdating(value: Boolean) {
        itemUpdating = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The skeleton is shown while the Feed is loading or reports no data; showFeedFragment
        // later fades it out.
        showSkeleton(Feed.ourInstance().isLoading() || Feed.ourInstance().isAvailable() == false)

        setupToolbar()
        registerReceivers()
        highlightTabs(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceivers()
        feedBuilt = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, including the hamburger home button, opens MenuActivity with a slide-up
        // transition.
        startActivity(Intent(this, MenuActivity::class.java))
        overridePendingTransition(R.anim.slide_bottom_top, R.anim.indicator_no_animator)
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Receivers are detached while paused, so broadcasts sent in that time are never seen. The
        // missed flags only cover broadcasts received while the feed was unbuilt or refreshing.
        unregisterReceivers()

        // capture current state of feed fragment if it exists...
        if (supportFragmentManager.getFragments().isNotEmpty()) {
            try {
                val fragment = supportFragmentManager.getFragments().find { it is FeedFragment }
                fragment?.let {
                    // The fragment's current state goes into the companion map, so the next
                    // showFeedFragment, even in a new activity instance, can restore it.
                    saveState(supportFragmentManager.saveFragmentInstanceState(it))
                }
            } catch (e: IllegalStateException) {
                // saveFragmentInstanceState throws IllegalStateException for a fragment this
                // manager doesn't hold; the error is reported to Crashlytics instead of crashing
                // the pause.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // Cleared so that receivers queue their updates until onResume has rebuilt the fragment.
        feedBuilt = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // setup toolbar and register anything necessary
        highlightTabs(this)
        setupToolbar()
        registerReceivers()

        // Example: with no data, not loading, and a restorable database, the second branch
        // restores from the database. With no data that is still loading, no branch matches, and
        // the FEED_CONTENT_READY broadcast later builds the view.
        when {
            Feed.ourInstance().isAvailable() -> {
                // show feed content...
                showFeedFragment()
                // Replays wait while a refresh is pending, since the sync-complete receiver
                // updates the items anyway.
                if (!refreshPending) {
                    refreshIfExpired()

                    // need to play catch-up...
                    if (missedItemUpdates) {
                        missedItemUpdates = false
                        Log.d("FEED_ACTIVITY", "Replaying missed updates...")

                        feedFragment?.updateItems()
                        Feed.ourInstance().quickUpdateEcommItems()
                    }
                    if (missedNoticeUpdates) {
                        missedNoticeUpdates = false
                        Log.d("FEED_ACTIVITY", "Replaying missed notice updates...")

                        feedFragment?.updateNotices()
                    }
                }
            }

            !Feed.ourInstance().isLoading() && Feed.canRestoreFromDatabase() -> {
                Log.i("FEED_ACTIVITY", "Attempting to restore feed from database!")
                Feed.restoreFeedFromDatabase()
            }

            !Feed.ourInstance().isLoading() -> {
                Log.i("FEED_ACTIVITY", "Attempting to pull feed from API!")
                // Reached only when the Feed has no data, isn't loading, and can't be restored
                // from the database.
                Feed.pullFeedData(true)
            }
        }

        if (AppUpdateChecker.shouldCheck()) {
            AppUpdateChecker.checkForAppUpdate(this, AppUpdateListener())
        }
    }

    /**
     * Registers an app-update notice only when the checker reports that an update exists; a false
     * result does nothing.
     */
    class AppUpdateListener : AppUpdateChecker.Listener {
        override fun onAppUpdateChecked(hasUpdate: Boolean) {
            if (hasUpdate) {
                Notice.addAppUpdateNotice(true)
            }
        }
    }

    /**
     * Does nothing until a fragment is built and attached. Example: if the first visible position
     * is 40, the list jumps straight to the top; if it is 8, it smooth-scrolls.
     */
    fun scrollToTop(view: View) {
        // check if feed is built...
        if (feedBuilt) {
            val r = feedFragment
            if (r?.isAdded == true) {
                if (r.layoutManager().findFirstVisibleItemPosition() > 15) {
                    r.recyclerView()?.scrollToPosition(0)
                } else {
                    r.recyclerView()?.smoothScrollToPosition(0)
                }
                // Drops any saved fragment state, so a rebuild before the next onPause doesn't
                // restore the old scroll position.
                clearState()
            }
        }
    }

    /**
     * Alpha follows 1 - interpolatedTime, so an interpolated time of 0.5 gives alpha 0.5 and the
     * end gives 0. The animation runs on the shimmer container but fades this layout.
     */
    private class FadeOutAnimation(private val v: LinearLayout) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            super.applyTransformation(interpolatedTime, t)
            v.alpha = 1 - interpolatedTime
        }
    }

    private class SkeletonFadeListener(
        private val v: LinearLayout,
        private val shimmerViewContainer: ShimmerFrameLayout
    ) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationStart(animation: Animation?) {
        }

        /**
         * The view is removed only once the fade has finished, so the fade stays visible until the
         * view disappears.
         */
        override fun onAnimationEnd(animation: Animation?) {
            v.visibility = View.GONE
            shimmerViewContainer.stopShimmer()
        }

    }

    companion object {
        /**
         * Kept in the companion object, so it lives as long as the process and is shared by every
         * FeedActivity instance. Only the FEED_FRAGMENT key is used, and saving null makes
         * getState return null.
         */
        private val savedStates = mutableMapOf<String, Fragment.SavedState?>()

        fun saveState(state: Fragment.SavedState?) {
            savedStates["FEED_FRAGMENT"] = state
        }

        fun clearState() {
            savedStates.clear()
        }

        fun getState(): Fragment.SavedState? {
            return savedStates["FEED_FRAGMENT"]
        }
    }
}
