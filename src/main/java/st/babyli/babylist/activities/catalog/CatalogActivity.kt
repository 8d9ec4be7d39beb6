/*
 * Hosts the store catalog screens as a stack of fragments inside one activity, and keeps a shared
 * toolbar, cart badge and bottom nav bar in step with whichever fragment is on top. The incoming
 * intent picks the first screen: a deep link or item extras open an item page, and anything else
 * opens the category list. showFragment pushes each screen onto the back stack and records it in
 * currentFragment. Back navigation and popToRootFragment pop the stack, then on a later
 * main-thread pass refresh currentFragment and the toolbar from what remains. A local broadcast
 * receiver, registered from onResume to onPause, redraws the cart badge whenever the cart changes.
 */
package st.babyli.babylist.activities.catalog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.activities.CartActivity
import st.babyli.babylist.activities.MenuActivity
import st.babyli.babylist.analytics.ListType
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.data.AddItemAttribution
import st.babyli.babylist.data.CartController
import st.babyli.babylist.data.ErrorHandler
import st.babyli.babylist.data.User
import st.babyli.babylist.data.catalog.CatalogGenericItem
import st.babyli.babylist.data.catalog.CatalogItem
import st.babyli.babylist.data.filters.CatalogFilters
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.databinding.ActivityCatalogBinding
import st.babyli.babylist.fragments.GalleryFragment
import st.babyli.babylist.helpers.AddedItemDialog
import st.babyli.babylist.utility.EventTracker
import st.babyli.babylist.helpers.ColorHelper
import st.babyli.babylist.navigation.BottomNavBarActivity

class CatalogActivity : BottomNavBarActivity() {

    private lateinit var binding: ActivityCatalogBinding
    private lateinit var menuButton: ImageView
    private lateinit var toolbarLayout: ConstraintLayout
    /**
     * These views are public and assigned in onCreate, so reading them before onCreate throws an
     * uninitialized-property error.
     */
    lateinit var shareOrSearchImage: ImageView
    lateinit var cartButton: ImageButton
    lateinit var catalogControls: ConstraintLayout
    lateinit var sortButton: Button
    lateinit var filterButton: Button
    lateinit var inStockButton: Button
    /**
     * A new receiver is built on every onResume and released in onPause, so onPause depends on
     * onResume having run first.
     */
    private var cartChangeReceiver: BroadcastReceiver? = null
    /**
     * The screen the toolbar is drawn for. showFragment sets it at once, while pops set it in
     * posted callbacks, so it can briefly lag behind the fragment manager.
     */
    private var currentFragment: Fragment? = null
    /**
     * Holds only the latest lookup from onActivityResult so onDestroy can cancel it. A second
     * result replaces the reference without cancelling the earlier job.
     */
    private var registryItemJob: Job? = null

    private val localBroadcastManager = LocalBroadcastManager.getInstance(BabyListApplication.get())

    /**
     * On an item page the toolbar icon shares the item, and on any other screen it opens the
     * search screen. Nothing happens until a fragment is attached and currentFragment is set.
     */
    private fun handleShareOrSearchAction() {
        if (supportFragmentManager.fragments.isNullOrEmpty()) return

        val currentFragment = currentFragment ?: return

        when (currentFragment) {
            is CatalogItemFragment -> {
                currentFragment.shareItem()
            }
            else -> {
                // Navigate to search fragment
                showFragment(CatalogSearchParams())
            }
        }
    }

    /**
     * Called only from onCreate. A VIEW intent is a deep link whose last path segment must parse
     * as an integer: a link ending in /1234 opens item 1234, while a non-numeric ending adds no
     * fragment at all. A numeric link is opened only for a valid cached user and a URL on the app
     * domain; otherwise the user is signed out.
     */
    private fun handleIntent(intent: Intent) {
        val action = intent.action
        val uri = intent.data

        if (Intent.ACTION_VIEW == action) {
            if (uri != null && uri.lastPathSegment?.toIntOrNull() != null) {
                // The check on the line above guarantees that lastPathSegment is non-null and
                // numeric here.
                val productId = uri.lastPathSegment!!
                Log.i("CATALOG_ACTIVITY", "Uri received from intent: $uri")
                FirebaseCrashlytics.getInstance().log("CATALOG_ACTIVITY/ Uri received from intent: $uri")
                EventTracker.Provider2.getInstance().addRegistryAppViewRegistryItemEvent(uri)
                if (User.cachedUser().isValid && ApiClient.getInstance().isAppDomainUrl(uri)) {
                    showFragment(
                        CatalogItemFragment.getInstance(
                            id = productId.toInt(),
                            title = "",
                            attribution = AddItemAttribution.DEEP_LINK
                        )
                    )
                } else {
                    User.cachedUser().signOutAndClearBackStack(this)
                }
            }
        } else {
            // The id on the parcelable item wins. If that item is missing or its id is 0, the
            // plain id extra is read, and 0 there too means no item, which falls back to the
            // category list.
            val item = intent.getParcelableExtra<CatalogItem>("st.babyli.babylist.CATALOG_ITEM_PARCELABLE")
            val title = intent.getStringExtra("st.babyli.babylist.TITLE")
            var catalogItemId = item?.id ?: 0
            if (catalogItemId == 0) {
                catalogItemId = intent.getIntExtra("st.babyli.babylist.CATALOG_ITEM_ID", 0)
            }
            // Attribution defaults to STORE when the caller passes none.
            val attributionValue = intent.getStringExtra("st.babyli.attribution") ?: AddItemAttribution.STORE.value
            if (catalogItemId != 0) {
                // When only the id extra was given, an empty CatalogGenericItem is passed in place
                // of item data.
                val genericItem = item?.convertToCatalogGenericItem() ?: CatalogGenericItem()
                showFragment(
                    CatalogItemFragment.getInstance(
                        catalogItemId,
                        genericItem,
                        title ?: "",
                        AddItemAttribution.fromString(attributionValue),
                    )
                )
            } else {
                showFragment(CatalogCategoryFragment())
            }
        }
    }

    /**
     * Scrolls the visible screen's list back to the top, both for the heart icon tap and after
     * popToRootFragment.
     */
    private fun scrollCurrentListToTop() {
        if (supportFragmentManager.fragments.isNullOrEmpty()) return

        val currentFragment = currentFragment

        val list = when (currentFragment) {
            is CatalogCategoryFragment -> currentFragment.getCategoryList()
            is CatalogItemListFragment -> currentFragment.getItemList()
            is CatalogItemFragment -> {
                // Any exception from getScrollView means no scroll happens rather than a crash.
                try {
                    currentFragment.getScrollView()
                } catch(e: Exception) {
                    null
                }
            }
            else -> null
        }
        // Only a RecyclerView or ListView is scrolled; any other view, including whatever
        // getScrollView returns if it is neither, is left where it is.
        when(list) {
            is RecyclerView -> list.smoothScrollToPosition(0)
            is ListView -> list.smoothScrollToPosition(0)
            else -> {}
        }

    }

    private fun registerCartReceiver() {
        cartChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                updateCartBadge2()
            }
        }
        // The filter action must match the action string the cart code broadcasts when items
        // change.
        localBroadcastManager.registerReceiver(cartChangeReceiver!!, IntentFilter("st.babyli.babylist.CART_ITEMS_CHANGED"))
    }

    private fun unregisterCartReceiver() {
        // The !! throws if this runs before registerCartReceiver has set the field.
        localBroadcastManager.unregisterReceiver(cartChangeReceiver!!)
    }

    /**
     * Grid column count: 3 when the isTablet resource is true, otherwise 2.
     */
    fun getSpanCount(): Int {
        return if (resources.getBoolean(R.bool.isTablet))
            3
        else
            2
    }

    /**
     * Runs on every back press and at the start of each updateToolbarForFragment call, so the sort
     * and filter bar starts hidden on every new screen.
     */
    fun hideCatalogControls() {
        catalogControls.visibility = View.GONE
        catalogControls.requestLayout()
    }

    /**
     * Adds rather than replaces, so earlier screens stay attached underneath and
     * supportFragmentManager.fragments grows in push order. With isBackwardsNav only enter and
     * exit animations are set, so popping that entry later plays none. It does not redraw the
     * toolbar itself.
     */
    fun showFragment(fragment: Fragment, isBackwardsNav: Boolean = false) {
        // Ensure the Activity isn't in a state where the fragment cannot be added (e.g., finished)
        if (isDestroyed || isFinishing) return

        // The keyboard is dismissed before any transition, so it does not carry over into the new
        // screen.
        hideKeyboard()

        val transaction = supportFragmentManager.beginTransaction()
        if (isBackwardsNav) {
            transaction.setCustomAnimations(
                R.anim.enter_from_left, // New screen enters from Left
                R.anim.exit_to_right   // Old screen exits to Right
            )
        } else {
            transaction.setCustomAnimations(
                R.anim.enter_from_right, // New screen enters from Right
                R.anim.exit_to_left,    // Old screen exits to Left
                R.anim.enter_from_left, // Backward Pop: enters from Left
                R.anim.exit_to_right   // Backward Pop: exits to Right
            )
        }
        // Add the fragment
        transaction.add(
            R.id.content_frame,
            fragment,
        )

        // Each entry is named after the fragment's class, so pushing the same screen type twice
        // gives two entries with the same name.
        transaction.addToBackStack(fragment.javaClass.simpleName)
        // commit only schedules the transaction, so the fragment list does not hold this fragment
        // yet, even though currentFragment is updated on the next line.
        transaction.commit()

        currentFragment = fragment
    }

    /**
     * With no fragments attached, it adds a fresh category list. Otherwise popBackStack with the
     * first entry's id and flags 0 keeps that entry and pops everything above it. For a stack of
     * category, list and item, the list and item go, and the category screen becomes current and
     * scrolls to the top.
     */
    fun popToRootFragment() {
        if (supportFragmentManager.fragments.isEmpty()) {
            // Add the default tab fragment
            showFragment(CatalogCategoryFragment())
            return
        }

        val fragments = supportFragmentManager.fragments
        // Only remove if there's more than one fragment
        if (fragments.size > 1) {
            // Pop all but the root
            supportFragmentManager.popBackStack(supportFragmentManager.getBackStackEntryAt(0).id, 0)
        }
        // The list was read before the pop, so first() is the earliest-added, root fragment. The
        // follow-up is deferred because the pop only runs later.
        toolbarLayout.post {
            setCurrentFragment(fragments.first())
            updateToolbarForFragment(fragments.first())
            scrollCurrentListToTop()
        }
    }

    fun setCurrentFragment(fragment: Fragment?) {
        currentFragment = fragment
    }

    /**
     * The parameter shadows the field, so the branches below test the fragment passed in. The
     * search screen hides the whole toolbar. A category with a parent category shows a back arrow,
     * the top-level category shows the menu button, and every other screen shows back.
     */
    fun updateToolbarForFragment(currentFragment: Fragment) {
        catalogControls.visibility = View.GONE
        if (currentFragment is CatalogSearchParams) {
            toolbarLayout.visibility = View.GONE
            binding.toolbarPadding.visibility = View.GONE
        } else {
            toolbarLayout.visibility = View.VISIBLE
            binding.toolbarPadding.visibility = View.VISIBLE
            // This badge refresh tests the field currentFragment, not the parameter, but the
            // gallery branch further down sets the badge visibility again either way.
            updateCartBadge2()
            if (currentFragment is CatalogCategoryFragment) {
                if (currentFragment.getParentCategory() != null) {
                    menuButton.setImageResource(R.drawable.back)
                    menuButton.contentDescription = getString(R.string.cd_back)
                    menuButton.setOnClickListener {
                        onBackPressed()
                    }
                } else {
                    menuButton.setImageResource(R.drawable.hamburger)
                    menuButton.contentDescription = getString(R.string.cd_menu)
                    menuButton.setOnClickListener {
                        val intent = Intent(this, MenuActivity::class.java)
                        startActivity(intent)
                        overridePendingTransition(R.anim.slide_bottom_top, R.anim.indicator_no_animator)
                    }
                }
            } else {
                menuButton.setImageResource(R.drawable.back)
                menuButton.contentDescription = getString(R.string.cd_back)
                menuButton.setOnClickListener {
                    onBackPressed()
                }
            }
        }

        // The bottom nav bar is hidden only on the item page and the gallery.
        binding.navbar.root.visibility =
            if (currentFragment is CatalogItemFragment || currentFragment is GalleryFragment) {
                View.GONE
            } else {
                View.VISIBLE
            }

        if (currentFragment is CatalogItemFragment) {
            shareOrSearchImage.setImageResource(R.drawable.ic_share_babylist)
            shareOrSearchImage.contentDescription = getString(R.string.cd_share)
        } else {
            shareOrSearchImage.setImageResource(R.drawable.search)
            shareOrSearchImage.contentDescription = getString(R.string.cd_search)
        }

        // The gallery swaps the heart, cart, badge and search icons for a title taken from the
        // gallery fragment.
        if (currentFragment is GalleryFragment) {
            binding.imgHeart.visibility = View.GONE
            binding.imgCart.visibility = View.GONE
            binding.tvCartItemsNumber.visibility = View.GONE
            shareOrSearchImage.visibility = View.GONE
            binding.tvTitleGallery.visibility = View.VISIBLE
            binding.tvTitleGallery.text = currentFragment.getGalleryTitle()
        } else {
            shareOrSearchImage.visibility = View.VISIBLE
            binding.tvTitleGallery.visibility = View.GONE
            binding.imgHeart.visibility = View.VISIBLE
            binding.imgCart.visibility = View.VISIBLE
            // This matches updateCartBadge2: the badge shows only when the cart count is above
            // zero.
            binding.tvCartItemsNumber.visibility =
                if (CartController.getItemCount() > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    fun openCart() {
        val intent = Intent(this, CartActivity::class.java)
        EventTracker.Provider2.getInstance().trackCartOpen(ListType.STORE)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_bottom_top, R.anim.indicator_no_animator)
    }

    fun updateCartBadge2() {

        // toolbarLayout is assigned right after the binding in onCreate, so it doubles as the
        // check that the binding exists.
        if (!::toolbarLayout.isInitialized) return

        val badge = binding.tvCartItemsNumber

        // Update count
        badge.text = CartController.getItemCount().toString()

        // The count text is always written, but a count of 0 or the gallery screen keeps the badge
        // hidden.
        if (currentFragment !is GalleryFragment && CartController.getItemCount() > 0) {
            badge.visibility = View.VISIBLE
        } else {
            badge.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result for request code 1000 with RESULT_OK and a positive REGISTRY_ITEM_ID extra
        // looks that registry item up. If found, the item is shown in an AddedItemDialog; if the
        // lookup returns null, a general error toast appears.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            val extras = data.extras
            if (extras != null && extras.getInt("st.babyli.babylist.REGISTRY_ITEM_ID") > 0) {
                // This scope is not tied to the activity lifecycle; only the cancel in onDestroy
                // stops it.
                registryItemJob = CoroutineScope(Dispatchers.Main).launch {
                    val catalogItemId = extras.getInt("st.babyli.babylist.REGISTRY_ITEM_ID")
                    val registryItem = Registry.defaultRegistry().getItemAsync(catalogItemId).await()
                    registryItem?.let { item ->
                        AddedItemDialog(this@CatalogActivity, item).show()
                    } ?: run {
                        Toast.makeText(this@CatalogActivity, R.string.err_general, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        hideCatalogControls()
        hideKeyboard()
        // With one entry or fewer, this is the first screen, so back closes the activity.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            supportFragmentManager.popBackStack()

            toolbarLayout.post {
                val stackTopFragment = supportFragmentManager.fragments
                if (stackTopFragment.isNotEmpty()) {
                    // Because showFragment adds fragments in order, the last attached fragment is
                    // the screen now on top.
                    val newCurrentFragment = supportFragmentManager.fragments.last()
                    updateToolbarForFragment(newCurrentFragment)
                    setCurrentFragment(newCurrentFragment)
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCatalogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imgHeart.setOnClickListener { scrollCurrentListToTop()  }
        menuButton = binding.btnMenu
        toolbarLayout = binding.clToolbar
        // When isCurrentlySpoofingUser is true, the toolbar background is set to R.color.ruby_red.
        if (User.cachedUser().isCurrentlySpoofingUser()) {
            toolbarLayout.setBackgroundColor(
                ColorHelper.getColor(
                    R.color.ruby_red
                )
            )
        }
        shareOrSearchImage = binding.imgSearch
        catalogControls = binding.layoutOptions.root
        sortButton = binding.layoutOptions.buttonSort
        filterButton = binding.layoutOptions.buttonFilter
        inStockButton = binding.layoutOptions.buttonInStock

        cartButton = binding.imgCart
        cartButton.setOnClickListener { openCart() }
        shareOrSearchImage.setOnClickListener { handleShareOrSearchAction() }

        // Runs after all views are bound, so the fragment it shows and the toolbar drawn in
        // onResume find them ready.
        handleIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        registryItemJob?.cancel()
        // Filter caches are cleared along with the activity, so filter state does not outlive the
        // catalog screen.
        CatalogFilters.clearAllCaches()
    }

    override fun onPause() {
        super.onPause()
        // Mirrors registerCartReceiver in onResume. While paused, cart broadcasts are not
        // received.
        unregisterCartReceiver()
        ErrorHandler.unregisterForError(this)
    }

    override fun onResume() {
        super.onResume()
        ErrorHandler.registerForError(this)
        highlightTabs(this)
        // The receiver is re-registered and the badge redrawn at once, because the cart may have
        // changed while the receiver was off, for example in CartActivity.
        registerCartReceiver()
        updateCartBadge2()
        // On first launch, handleIntent has already set currentFragment, so this call draws the
        // initial toolbar.
        currentFragment?.let { updateToolbarForFragment(it) }
    }
}
