/*
 * Hosts the registry screens in one content frame and swaps fragments in and out of it, picking a
 * slide direction from the types of the incoming and outgoing fragments. Start-up goes through
 * handleIntent: a VIEW deep link whose last path segment is "shop" opens the shop, extras built by
 * the companion's createRegItemArgs or createShopArgs open an item detail or the shop, and
 * anything else falls back to showDefaultFragment. currentFragment is the shared state that back
 * presses, broadcast receivers and picked-photo results read to decide which fragment to notify.
 * Receivers are registered in onResume only for a valid cached user, and are unregistered in
 * onPause, onStop and onDestroy.
 */
package st.babyli.babylist.activities

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.util.SparseBooleanArray
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.analytics.GoogleAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.File
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.callbacks.AuthCallback
import st.babyli.babylist.data.ErrorHandler
import st.babyli.babylist.data.User
import st.babyli.babylist.data.models.RegItem
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.data.registry.RegistryFilters
import st.babyli.babylist.fragments.ListFragment
import st.babyli.babylist.fragments.OtherFragment
import st.babyli.babylist.fragments.RegistryContainerFragment
import st.babyli.babylist.fragments.RegistryItemDetailFragment
import st.babyli.babylist.fragments.RegistryShopFragment
import st.babyli.babylist.fragments.ReservedGiftFragment
import st.babyli.babylist.fragments.WebViewFragment
import st.babyli.babylist.utility.EventTracker
import st.babyli.babylist.helpers.AuthHelper
import st.babyli.babylist.helpers.Bootstrapper
import st.babyli.babylist.helpers.CartEntry
import st.babyli.babylist.helpers.PhotoFileHelper
import st.babyli.babylist.navigation.BottomNavBarActivity

class RegistryActivity : BottomNavBarActivity(), View.OnClickListener {

    /**
     * Assigned from outside this class; applyPickedPhotos reloads it after storing a photo on the
     * registry, but only when no item detail fragment is current.
     */
    var listFragment: ListFragment? = null

    /**
     * Only showFragment assigns this, so it holds the last fragment passed to that method rather
     * than whatever the back stack is displaying.
     */
    var currentFragment: Fragment? = null
        private set
    /**
     * Assigning new filters refreshes the child list of a showing RegistryContainerFragment so it
     * reflects them at once; with any other fragment current, the value is only stored.
     */
    var filters: RegistryFilters = RegistryFilters()
        set(value) {
            field = value
            val fragment = currentFragment
            if (fragment is RegistryContainerFragment) {
                val regFrag = fragment
                val searchField = regFrag.getChildListFragment()
                searchField?.refresh()
            }
        }
    var savedTabIndex: Int = 0
    var currentTag: String = ""
    /**
     * Set to true just before a sync starts from onCreate or onResume, and cleared by
     * showDefaultFragment and resetAndRefresh.
     */
    var isSyncPending: Boolean = false

    private var broadcastManager2: LocalBroadcastManager? = null
    private var syncReceiver: BroadcastReceiver? = null
    private var userReceiver: BroadcastReceiver? = null
    private var cartReceiver2: BroadcastReceiver? = null
    /**
     * Returned by reference from getSelectedItems, so callers read and change this same instance.
     */
    private var selectedItems = SparseBooleanArray()
    /**
     * Drives isSearchMode and isShopMode, which in turn change the slide animation chosen in
     * showFragment.
     */
    var listMode: RegistryLauncher.ListMode = RegistryLauncher.ListMode.REGISTRY

    fun getSelectedItems(): SparseBooleanArray {
        return selectedItems
    }

    val isSearchMode: Boolean
        get() = listMode == RegistryLauncher.ListMode.SEARCH

    val isShopMode: Boolean
        get() = listMode == RegistryLauncher.ListMode.SHOP

    /**
     * A null fragment is ignored, though the keyboard is still hidden. Each shown fragment
     * replaces content_frame and is pushed onto the back stack; commitAllowingStateLoss lets the
     * transaction go through even after the activity's state has been saved.
     */
    fun showFragment(fragment: Fragment?, tag: String) {
        hideKeyboard()
        if (fragment != null) {
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            // Slide animation
            if (currentFragment != null) {
                if (fragment is RegistryShopFragment) {
                    ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                } else if (fragment is RegistryContainerFragment && !isSearchMode && !isShopMode) {
                    ft.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
                } else if (fragment is RegistryContainerFragment && currentFragment is RegistryItemDetailFragment) {
                    ft.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
                } else if (fragment is RegistryContainerFragment && currentFragment is RegistryItemDetailFragment) {
                    ft.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
                } else if (fragment is RegistryItemDetailFragment && currentFragment is ReservedGiftFragment) {
                    ft.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
                } else if (fragment is RegistryItemDetailFragment && currentFragment is WebViewFragment) {
                    ft.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
                } else if (fragment is RegistryContainerFragment && currentFragment is RegistryShopFragment) {
                    ft.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
                } else {
                    ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                }

                // Leaving a WebViewFragment shows the bottom navbar again.
                if (currentFragment is WebViewFragment) {
                    setNavbarVisible(true)
                }
            }

            // Set current fragment when we replace, and add to backstack
            currentFragment = fragment
            // The tag is what showDefaultFragment compares against, so its checks only see
            // fragments tagged with their class simple name.
            ft.replace(R.id.content_frame, fragment, tag)
            ft.addToBackStack(null)
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * First refreshes a container that is already showing. It then creates a new container only
     * when the current tag is not the simple name of the container, item detail or reserved gift
     * class. An item detail shown under the tag REG_ITEM_DETAIL_FRAGM does not match, so a new
     * container replaces it.
     */
    fun showDefaultFragment() {
        if (isSyncPending) {
            isSyncPending = false
        }

        if (currentFragment != null && currentFragment?.tag == RegistryContainerFragment::class.simpleName.toString()) {
            (currentFragment as RegistryContainerFragment).refreshContents()
        }

        // Nothing to do if one of these fragments is already showing
        if (currentFragment != null && (currentFragment?.tag == RegistryContainerFragment::class.simpleName.toString() ||
            currentFragment?.tag == RegistryItemDetailFragment::class.simpleName.toString() ||
            currentFragment?.tag == ReservedGiftFragment::class.simpleName.toString())
        ) {
            return
        }
        val registryFragment: Fragment = RegistryContainerFragment()
        // Fragment not present, so create a new one
        showFragment(registryFragment, RegistryContainerFragment::class.simpleName.toString())
    }

    /**
     * Hands the current cart entry to the tracker before launching CartActivity, which then slides
     * up from the bottom.
     */
    fun openCart() {
        val cartIntent = Intent(this, CartActivity::class.java)
        EventTracker.Provider2.getInstance()
            .setCartEntry(CartEntry.get(this))
        startActivity(cartIntent)
        overridePendingTransition(R.anim.slide_bottom_top, R.anim.indicator_no_animator)
    }

    fun setNavbarVisible(isVisible: Boolean) {
        val menuBar = findViewById<View>(R.id.navbar)
        menuBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The guest view URL is authenticated asynchronously. The loading indicator stays until either
     * callback runs, and the browser opens only on success, with the authenticated URL, a title
     * and the GUEST_VIEW mode value.
     */
    fun openGuestView() {
        val guestViewIntent = Intent(this, ReadOnlyBrowserActivity::class.java)
        val url = Registry.defaultRegistry().guestViewUrl
        setLoading(true)
        AuthHelper.authenticateUrl(url, object : AuthCallback {
            override fun onAuthenticated(authenticated: String) {
                hideLoading()
                guestViewIntent.putExtra("url", authenticated)
                guestViewIntent.putExtra("title", getString(R.string.title_activity_guest))
                guestViewIntent.putExtra("mode", ReadOnlyBrowserActivity.Mode.GUEST_VIEW.getValue())
                startActivity(guestViewIntent)
            }

            override fun onFailure() {
                hideLoading()
            }
        })
    }

    /**
     * Also triggered by the registry-sync-complete receiver while the container is showing;
     * bootstrap reloads state for this activity.
     */
    fun resetAndRefresh() {
        // Clear old state
        isSyncPending = false

        // Now load in new state
        Bootstrapper.bootstrap(this)
    }

    /**
     * Request code 1 shows a toast on success, and 101 resyncs the default registry only when the
     * container is current. Every other code goes to EasyImage, so picker results reach
     * applyPickedPhotos.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                showGiftSaved()
            }
        } else if (requestCode == 101) {
            if (currentFragment != null && currentFragment is RegistryContainerFragment) {
                Registry.syncDefaultRegistry()
            }
        } else {
            EasyImage.handleActivityResult(
                requestCode, resultCode, data, this,
                object : DefaultCallback() {
                    override fun onImagesPicked(imageFiles: List<File>, source: EasyImage.ImageSource, type: Int) {
                        applyPickedPhotos(imageFiles)
                    }

                    override fun onImagePickerError(e: Exception?, source: EasyImage.ImageSource?, type: Int) {
                        e!!.printStackTrace()
                    }

                    override fun onCanceled(source: EasyImage.ImageSource?, type: Int) {
                        // Remove the photo that was being taken with the camera
                        if (source == EasyImage.ImageSource.CAMERA) {
                            val photoFile = EasyImage.lastlyTakenButCanceledPhoto(this@RegistryActivity)
                            if (photoFile != null) {
                                photoFile.delete()
                            }
                        }
                    }
                })
        }
        // The superclass is called for every request code, after this class has handled it.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each known fragment type handles back itself, and OtherFragment goes through goBack. Only a
     * null or unlisted current fragment falls back to the default behavior.
     */
    public override fun onBackPressed() {
        when (currentFragment) {
            is RegistryContainerFragment -> (currentFragment as RegistryContainerFragment).handleBackPressed()
            is OtherFragment -> goBack()
            is RegistryItemDetailFragment -> (currentFragment as RegistryItemDetailFragment).handleBackPressed()
            is RegistryShopFragment -> (currentFragment as RegistryShopFragment).handleBackPressed()
            is ReservedGiftFragment -> (currentFragment as ReservedGiftFragment).handleBackPressed()
            is WebViewFragment -> (currentFragment as WebViewFragment).handleBackPressed()
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Do any background syncs
        val registry = Registry.defaultRegistry()
        // The delay on the main dispatcher defers the sync until after onCreate has returned, and
        // isSyncPending is set just before it starts.
        if (registry.needsToSync()) {
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                isSyncPending = true
                Registry.syncDefaultRegistry()
            }
        }

        // Intent are more clingy than bundle so check for it first
        if (intent != null) {
            // The intent branch comes first; the fallback branches run only when there is no
            // intent.
            handleIntent(intent)
        } else if (currentFragment == null) {
            showFragment(RegistryContainerFragment(), RegistryContainerFragment::class.simpleName.toString())
        } else if (currentFragment is RegistryContainerFragment) {
            resetAndRefresh()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        unregisterReceivers()
    }

    /**
     * Any options item opens MenuActivity, whichever item was picked, and the superclass supplies
     * the return value.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Launch Menu Activity
        val menuIntent = Intent(this, MenuActivity::class.java)
        startActivity(menuIntent)
        overridePendingTransition(R.anim.slide_bottom_top, R.anim.indicator_no_animator)
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        unregisterReceivers()
    }

    override fun onResume() {
        super.onResume()
        // highlightTabs comes from the navbar base activity.
        highlightTabs(this)

        // Check if user is still logged in
        val user = User.cachedUser()
        // With a valid cached user, receivers are registered and user data is synced; otherwise
        // the splash screen takes over and this activity finishes.
        if (user.isValid()) {
            registerReceivers()
            User.syncUser()

            // Defensive check in case of no local data
            val registry = Registry.defaultRegistry()
            // A registry with zero local categories triggers a full sync, even when onCreate found
            // no sync was needed.
            if (registry.localCategoriesCount == 0) {
                isSyncPending = true
                Registry.syncDefaultRegistry()
            }
        } else {
            goToSplash()
        }

        // Register for exception by default
        ErrorHandler.registerForError(this)
    }

    override fun onStart() {
        super.onStart()
        // Report activity start to analytics
        val analytics = GoogleAnalytics.getInstance(this)
        // Paired with reportActivityStop in onStop.
        analytics.reportActivityStart(this)
    }

    override fun onStop() {
        // Receivers are removed before super.onStop.
        unregisterReceivers()
        super.onStop()
        // Report activity stop to analytics
        val analytics = GoogleAnalytics.getInstance(this)
        analytics.reportActivityStop(this)
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // Instance state is not saved
    }

    /**
     * Handles both deep links and extras passed from other activities; each path ends in
     * showFragment or showDefaultFragment, except for the cases noted below that show nothing.
     */
    fun handleIntent(intent: Intent) {
        val action = intent.action
        val data = intent.data
        if (Intent.ACTION_VIEW == action) {
            val uri = data
            if (uri != null) {
                val path = uri.lastPathSegment
                // A deep link with no last path segment is logged nowhere and shows no fragment.
                if (path != null) {
                    Log.i("REGISTRY", "Uri received from intent: $data")
                    FirebaseCrashlytics.getInstance().log("REGISTRY/ Uri received from intent: $data")

                    // Track the deep link
                    EventTracker.Provider2.getInstance()
                        .track(uri)

                    val registryFragment: Fragment
                    // Only an exact last segment of "shop" opens the shop; a link ending in any
                    // other segment shows the default fragment.
                    if (path == "shop") {
                        registryFragment = RegistryShopFragment.newInstance(RegistryShopFragment.EntryPoint.DEEP_LINK)
                        showFragment(registryFragment, "SHOPPE")
                    } else {
                        showDefaultFragment()
                    }
                }
            }
        } else {
            // Check for extra data in case we are coming from another activity
            val args = intent.extras
            // This is null only when the intent has no extras. If the start key is absent, the
            // inner lookup defaults to -1, matches no StartFragment and shows nothing.
            if (args?.getInt("registry_activity_start_fragment") != null) {
                val extras = intent.extras
                if (extras != null) {
                    val fragStart = extras.getInt("registry_activity_start_fragment", -1)
                    // Start codes are StartFragment ordinals written by createRegItemArgs and
                    // createShopArgs, so reordering that enum changes what stored extras mean.
                    if (fragStart == StartFragment.REG_ITEM_DETAIL_FRAGMENT.ordinal) {
                        val regItemId = extras.getInt("registry_activity_reg_item_id", -1)
                        openRegItemDetail(regItemId)
                    } else if (fragStart == StartFragment.SHOP_REGISTRY.ordinal) {
                        val fragmentTypeId = extras
                            .getInt("shop_fragment_entry_key", RegistryShopFragment.EntryPoint.NONE.ordinal)
                        // A missing entry key falls back to the NONE ordinal before being mapped
                        // to a fragment.
                        val frg = RegistryShopFragment.fromEntryOrdinal(fragmentTypeId)

                        // It should know whether to slide in from left or slide in from right
                        showFragment(frg, "SHOPPE")
                    }
                }
            } else {
                showDefaultFragment()
            }
        }
    }

    private fun openRegItemDetail(regItemId: Int) {
        // -1 is the missing-id default from handleIntent and shows nothing.
        if (regItemId != -1) {
            val registryFragment = RegistryItemDetailFragment.newInstance(regItemId)
            // The entry flag goes into the arguments bundle that newInstance created; the safe
            // call drops it if that bundle is null.
            registryFragment.arguments?.putBoolean(
                "reg_item_detail_entry_from_intent",
                true
            )
            showFragment(registryFragment, "REG_ITEM_DETAIL_FRAGM")
        }
    }

    /**
     * Identified by ordinal in intent extras, not by name.
     */
    enum class StartFragment {
        REG_ITEM_DETAIL_FRAGMENT,
        SHOP_REGISTRY,
    }

    private fun applyPickedPhotos(returnedPhotos: List<File>?) {
        // Only the first picked file is used. It is copied through PhotoFileHelper, and if copying
        // throws, the original file is used instead.
        if (!returnedPhotos.isNullOrEmpty()) {
            val file = returnedPhotos.first()
            var newFile: File? = null
            try {
                newFile = PhotoFileHelper.copyPhoto(this, file)
            } catch (ioe: IOException) {
                ioe.printStackTrace()
            }
            // An item detail fragment receives the photo directly; in every other case it is
            // stored on the default registry and the list fragment, if set, reloads.
            if (currentFragment is RegistryItemDetailFragment) {
                val regItemFrg = currentFragment as RegistryItemDetailFragment
                if (newFile != null) {
                    regItemFrg.setPhoto(newFile)
                } else {
                    regItemFrg.setPhoto(file)
                }
            } else {
                Registry.defaultRegistry().updatePhoto(this, newFile ?: file)
                if (listFragment != null) {
                    listFragment!!.reloadList()
                }
            }
        }
    }

    private fun showGiftSaved() {
        Toast.makeText(this, "Gift Saved!", Toast.LENGTH_SHORT).show()
    }

    private fun goToSplash() {
        val splashIntent = Intent(this, SplashActivity::class.java)
        // Return to an existing splash screen instead of stacking a new one
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(splashIntent)
        // Finishing keeps back navigation from returning to a registry without a valid user.
        finish()
    }

    /**
     * Register broadcast receivers
     */
    private fun registerReceivers() {
        // Uses the application's LocalBroadcastManager, so these broadcasts stay within the
        // process. New receiver objects are created on each call and replace the stored fields.
        broadcastManager2 = LocalBroadcastManager.getInstance(BabyListApplication.getInstance())
        syncReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A completed registry sync rebootstraps only while the container is showing.
                if (currentFragment is RegistryContainerFragment) {
                    resetAndRefresh()
                }
            }
        }
        userReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A completed user sync rebuilds the options menu.
                invalidateOptionsMenu()
            }
        }
        cartReceiver2 = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Cart changes are forwarded only to a showing container or shop fragment.
                if (currentFragment is RegistryContainerFragment) {
                    val containerFrg = currentFragment as? RegistryContainerFragment
                    containerFrg?.onCartItemsChanged()
                } else if (currentFragment is RegistryShopFragment) {
                    val fragmentFr = currentFragment as? RegistryShopFragment
                    fragmentFr?.onCartItemsChanged()
                }
            }
        }
        // These three action strings must match what the senders broadcast, or the receivers never
        // fire.
        val syncFilter = IntentFilter("st.babyli.babylist.REGISTRY_SYNC_COMPLETE")
        val userFilter = IntentFilter("st.babyli.babylist.USER_SYNC_COMPLETE")
        val cartFilter = IntentFilter("st.babyli.babylist.CART_ITEMS_CHANGED")
        if (syncReceiver != null) {
            broadcastManager2?.registerReceiver(syncReceiver!!, syncFilter)
        }
        if (userReceiver != null) {
            broadcastManager2?.registerReceiver(userReceiver!!, userFilter)
        }
        if (cartReceiver2 != null) {
            broadcastManager2?.registerReceiver(cartReceiver2!!, cartFilter)
        }
    }

    /**
     * Unregister broadcast receivers
     */
    private fun unregisterReceivers() {
        // Null receivers, before the first registration, are skipped. The fields keep their
        // objects afterwards, so onPause, onStop and onDestroy each unregister the same receivers
        // in turn.
        val receivers = listOf(
            syncReceiver,
            userReceiver,
            cartReceiver2
        )
        for (receiver in receivers) {
            if (receiver != null) {
                broadcastManager2?.unregisterReceiver(receiver)
            }
        }
    }

    /**
     * Holds state shared across every instance of this activity. recordRegItemEntry sets the entry
     * flag, item id and timestamp together, and reset clears all three.
     */
    companion object RegistryLauncher {
        var lastSetTime: Long = 0
            private set

        var selectedRegItemId: Int = 0
            private set

        var entryFromDetail: Boolean = false
            private set

        fun reset() {
            entryFromDetail = false
            selectedRegItemId = 0
            lastSetTime = 0L
        }

        /**
         * Besides building the bundle that handleIntent reads, it records the item as the latest
         * entry, stamped with the current time.
         */
        fun createRegItemArgs(registryItem: RegItem): Bundle {
            val args = Bundle()
            args.putInt("registry_activity_start_fragment", StartFragment.REG_ITEM_DETAIL_FRAGMENT.ordinal)
            args.putInt("registry_activity_reg_item_id", registryItem.id)
            recordRegItemEntry(registryItem)
            return args
        }

        /**
         * Unlike createRegItemArgs, it records no entry state.
         */
        fun createShopArgs(entryPoint: RegistryShopFragment.EntryPoint): Bundle {
            val args = Bundle()
            args.putInt("registry_activity_start_fragment", StartFragment.SHOP_REGISTRY.ordinal)
            args.putInt("shop_fragment_entry_key", entryPoint.ordinal)
            return args
        }

        fun recordRegItemEntry(registryItem: RegItem) {
            entryFromDetail = true
            selectedRegItemId = registryItem.id
            lastSetTime = System.currentTimeMillis()
        }

        enum class ListMode {
            REGISTRY,
            SEARCH,
            SHOP
        }
    }
}
