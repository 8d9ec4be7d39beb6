/*
 * Decides when to open DelightModalActivity as items are added to the default registry. The
 * current controller listens for the ITEM_ADDED_TO_REGISTRY local broadcast and runs check. check
 * opens the modal over the current activity when the item count hits a milestone not yet shown.
 * The last shown count lives in the companion, so it survives newInstance.
 */
package st.babyli.babylist.data

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.activities.DelightModalActivity
import st.babyli.babylist.data.registry.Registry

class DelightModalController {

    companion object {
        var delightModalInstance: DelightModalController? = null

        const val ITEM_ADDED_TO_REGISTRY = "ITEM_ADDED_TO_REGISTRY"
        
        var lastShownModalNumber = 0
        const val TAG = "DELIGHT_CONTROLLER"

        val itemCount: Int
            get() {
                //filter the gift card from the registry item count
                return if (Registry.defaultRegistry().itemCount == 2
                        && Registry.defaultRegistry().hasBabylistGiftCard) {
                    1
                } else {
                    Registry.defaultRegistry().itemCount
                }
            }

        //singleton
        fun get(): DelightModalController {
            if (delightModalInstance == null) newInstance()
            return delightModalInstance!!
        }

        //force a new instance of the modal controller
        fun newInstance() {
            // Unregistering the old receiver keeps a replaced instance from still reacting to
            // broadcasts.
            delightModalInstance?.let {
                LocalBroadcastManager.getInstance(BabyListApplication.getInstance())
                        .unregisterReceiver(it.receiver)
            }
            delightModalInstance = DelightModalController()
        }
    }

    val milestoneItems = mutableListOf(1, 10, 25)
    val everyNth = 25

    //prevent modal from appearing during tests
    private var testModeEnabled = false

    @Suppress("MemberVisibilityCanBePrivate")
    fun check() {
        if (testModeEnabled) return

        val currentItemCount = itemCount

        // Counts 1, 10, 25 and 50 each show once. Returning to 10 after dropping to 9 does not
        // show again, and 0 never shows.
        if ((currentItemCount % everyNth == 0 || milestoneItems.contains(currentItemCount))
                && currentItemCount > lastShownModalNumber) {
            // Recorded before show, so a milestone with no current activity is consumed anyway.
            lastShownModalNumber = currentItemCount
            show()
        }

    }

    /**
     * Only 1 gets "st"; every other count gets "th", as in "10th".
     */
    fun getItemNumber(): String {
        return if (itemCount == 1){
            "1st"
        } else "${itemCount}th"

    }

    fun show() {
        val currentActivity: Activity? = BabyListApplication.getInstance().currentActivity

        if (currentActivity != null) {
            val delightModalActivityIntent =
                    Intent(currentActivity, DelightModalActivity::class.java)

            currentActivity.startActivity(delightModalActivityIntent)
        }
    }

    /**
     * Lasts for this instance only; newInstance starts with the flag off.
     */
    fun suppress() {
        testModeEnabled = true
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            check()
        }
    }

    /**
     * Must follow the receiver declaration, since initializers run in order and an earlier block
     * would register null.
     */
    init {
        LocalBroadcastManager.getInstance(BabyListApplication.getInstance())
                .registerReceiver(receiver, IntentFilter(ITEM_ADDED_TO_REGISTRY))
    }
}
