/*
 * Starts DelightActivity when the registry's item count reaches a milestone. One shared instance
 * registers a local broadcast receiver when it is built. Each ITEM_ADDED_TO_REGISTRY broadcast
 * runs check(), which reads the count from AuthSession and opens the activity over whichever
 * activity is current. lastShownModalNumber lives in the companion, so it outlives instances.
 * newInstance() unregisters the old receiver before it replaces the instance.
 */
package st.babyli.babylist.model

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import session.AuthSession

import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.ui.activity.DelightActivity

class DelightModalController {
    companion object {
        private var delightModalInstance: DelightModalController? = null
        /**
         * This is the highest count that has shown a modal; counts at or below it never show
         * again, so going 25, 24, 25 shows only once.
         */
        var lastShownModalNumber = 0

        const val ITEM_ADDED_TO_REGISTRY = "ITEM_ADDED_TO_REGISTRY"

        fun get(): DelightModalController {
            if (delightModalInstance == null) newInstance()
            return delightModalInstance as DelightModalController
        }

        /**
         * The old receiver is unregistered first; otherwise both instances would react to each
         * broadcast.
         */
        fun newInstance() {
            delightModalInstance?.let {
                LocalBroadcastManager.getInstance(App.instance()).unregisterReceiver(it.receiver)
            }
            delightModalInstance = DelightModalController()
        }

        // A registry holding only the Babylist gift card counts as a single item
        fun getItemCount(): Int = (AuthSession.get().itemCount == 2 && AuthSession
            .get()
            .hasBabylistGiftCard()).let { isGiftCardOnly -> if (isGiftCardOnly) 1 else AuthSession.get().itemCount }
    }

    private val everyNth = 25
    private val milestoneItems = listOf(1, 10, 25)

    private var testModeEnabled = false

    /**
     * Yields the "one" string for a count of 1; otherwise the count plus a suffix, e.g. 12 gives
     * "12" followed by ten_or_higher.
     */
    fun getItemNumber(): String = if (getItemCount() == 1) App.instance().getString(R.string.one) else "${getItemCount()}${App.instance().getString(
                R.string.ten_or_higher)}"

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) { check() } }

    init {
        LocalBroadcastManager.getInstance(App.instance()).registerReceiver(receiver, IntentFilter(ITEM_ADDED_TO_REGISTRY))
    }

    fun check() {
        if (testModeEnabled) return

        val itemCount = getItemCount()
        // Example: 10 is a milestone and 50 is a multiple of 25, so both pass. A count of 0 also
        // satisfies 0 % 25 == 0, but it fails 0 > 0 while nothing has been shown.
        if ((itemCount % everyNth == 0 || milestoneItems.contains(itemCount))
            && itemCount > lastShownModalNumber) {
            // This is recorded before show(), so the milestone counts as shown even when no
            // activity is available.
            lastShownModalNumber = itemCount

            show()
        }
    }

    fun show() {
        // The reference may be cleared; then nothing starts.
        App.instance().currentActivityRef.get()?.let { activity ->
            activity.startActivity(Intent(activity, DelightActivity::class.java))
        }
    }

    /**
     * This is one-way for this instance; a fresh one from newInstance() checks again.
     */
    fun suppress() { testModeEnabled = true }
}
