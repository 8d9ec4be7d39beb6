/*
 * CartActivity hosts the cart screens as fragments in one container and drives checkout from them.
 * It picks an empty or filled cart fragment at creation, loads the cart on the first resume and
 * watches the "cart_sync" unique work. It moves between the list, detail and items fragments
 * through the back stack. `currentFragment` records which observer is on screen, and back
 * handling, toggling and item removal all read it. Checkout builds analytics events, asks
 * `CartController` for a `CartCheckout` and opens its URL through `checkoutContract`; the launcher
 * must be registered in `onCreate` before `startCheckout` can use it.
 */
package st.babyli.babylist.ui.activity

import unnamed.AnalyticsEvents

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import account.AccountManager
import analytics.DiscountStatus
import unnamed.AnalyticsEvents.Environment
import avo.AvoInvoke
import callbacks.CartCheckoutCallback
import com.appsflyer.AppsFlyerLib
import databinding.CartBinding
import fragments.CartDetailFragment
import fragments.CartFragment
import fragments.CartItemsFragment
import fragments.EmptyCartFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import network.ApiResponse
import results.CheckoutResultHandler
import java.lang.reflect.Method
import java.util.Calendar
import st.babyli.babylist.Avo
import unnamed.AnalyticsEvents.EventLocation
import unnamed.AnalyticsEvents.EventType
import st.babyli.babylist.R
import st.babyli.babylist.model.AmazonCartItem
import st.babyli.babylist.model.CartCheckout
import st.babyli.babylist.model.CartController
import st.babyli.babylist.model.CartController.CartObserver
import st.babyli.babylist.model.CartController.Companion.get
import st.babyli.babylist.model.interfaces.Cart
import st.babyli.babylist.model.interfaces.CartItem
import st.babyli.babylist.model.interfaces.SimpleCallbackInterface
import st.babyli.babylist.service.response.AmazonCart
import st.babyli.babylist.service.response.BabylistCart
import st.babyli.babylist.utility.EventTracker
import st.babyli.babylist.data.ErrorHandler
import util.createCartProperties
import util.createEventProperties
import util.createRegistryProperties

class CartActivity : BaseActivity() {

    /**
     * The observer on screen: set by `showFragment` or picked after a pop. Item-removed callbacks
     * go to it. It is assigned in `onCreate` before any other method reads it.
     */
    lateinit var currentFragment: CartObserver
    /**
     * Guards `loadCartOnce`. Nothing here sets it back to false, so the cart is requested at most
     * once for each activity instance.
     */
    var loadStarted: Boolean = false

    var calendar: Calendar = Calendar.getInstance()

    /**
     * Registered in `onCreate`. `startCheckout` launches it, and its Int result goes to
     * `CheckoutResultHandler`.
     */
    lateinit var checkoutResult: ActivityResultLauncher<CartCheckout>

    /**
     * Turns a `CartCheckout` into an in-app browser intent with UTM parameters added, and turns
     * the browser's result code into an Int for the handler.
     */
    val checkoutContract = object : ActivityResultContract<CartCheckout, Int>() {
        override fun createIntent(context: Context, input: CartCheckout): Intent {
            // 1. Get the base checkout URL from the checkout object
            var finalUrl = input.getCheckoutPageUrl()

            // 2. Inject the tracked UTM params
            if (EventTracker.getInstance() == null) {
                // Makes sure the `EventTracker` singleton exists before its UTM parameters are
                // read on the next line.
                EventTracker.setInstance(EventTracker.Provider2.getInstance())
            }
            val branchParams = (EventTracker.Provider2.getInstance() as EventTracker).getUtmParams()
            // With no parameters or a blank URL the URL is passed on unchanged, so a blank URL
            // still reaches the browser intent.
            if (branchParams.isNotEmpty() && finalUrl.isNotBlank()) {
                val uriBuilder = Uri.parse(finalUrl).buildUpon()

                // `appendQueryParameter` adds and never replaces, so names already in the URL
                // stay. For example, "/checkout?a=1" with {utm_source=app} becomes
                // "/checkout?a=1&utm_source=app".
                for (param in branchParams.keys) {
                    uriBuilder.appendQueryParameter(param, branchParams.get(param))
                }

                finalUrl = uriBuilder.build().toString()
                Timber.i("Rebuilt Checkout URL with UTM Params: $finalUrl")
            }
            // 3. Return the browser Intent with the final URL
            return ReadOnlyBrowserActivity.Companion.createIntent(
                this@CartActivity,
                finalUrl,
                getString(R.string.checkout_page_header),
                ReadOnlyBrowserActivity.BrowserType.CHECKOUT
            )
        }

        // `RESULT_OK` maps to 100; any other code, cancel included, maps to -1. The returned
        // intent is ignored.
        override fun parseResult(resultCode: Int, intent: Intent?): Int {
            return if (resultCode == RESULT_OK) {
                100
            } else {
                -1
            }
        }
    }

    /**
     * Android control of "back" button is weird! If you open up a webview twice and press back once, the second
     * webview gets closed, but the first webview is not shown. If another activity is in the back stack this
     * first webview is not displayed until the user touches the web view. The following code fixes this weirdness by
     * manually displaying the first fragment if it's a cart detail view.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

        // Fragment transactions on a finishing or destroyed activity could throw or be lost, so
        // back does nothing then.
        if (isFinishing || isDestroyed) {
            return
        }

        val fragments = supportFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            // A detail or items fragment sits on top of the list, so popping uncovers the list.
            // When the list itself is current, or only one fragment is attached, the activity
            // finishes instead of leaving an empty container.
            if (currentFragment !is CartFragment && supportFragmentManager.fragments.size > 1) {
                supportFragmentManager.popBackStack()

                // `popBackStack` is asynchronous, so the fragment list is read after 200 ms, when
                // the popped fragment should be gone.
                lifecycleScope.launch(Dispatchers.Main) {
                    val duration: Long = 200
                    delay(duration)

                    // The first remaining observer becomes current, and every remaining observer
                    // is refreshed with the controller's current store carts.
                    val fragments = supportFragmentManager.fragments
                        .filterIsInstance<CartObserver>()
                    fragments.firstOrNull()?.let {
                        currentFragment = it
                    }
                    for (fragment in fragments) {
                        fragment.onCartUpdated(get().storeCarts())
                    }
                }
            } else {
                finish()
            }
        } else {
            // With no fragments attached, the platform's default back behaviour applies.
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looks like CartItems are not getting updated when you back out of the cart detail view
        // because the BackStackChangedListener only fires after calling addToBackStack. We use a delay
        // in the onBackPressed method to get around this
        val rootView = getLayoutInflater().inflate(R.layout.activity_cart, null, false)
            ?: throw NullPointerException("rootView")
        // The layout's root must be a `FrameLayout`; any other root makes this cast throw.
        val view: FrameLayout = rootView as FrameLayout
        val binding: CartBinding = CartBinding(view)
        setContentView(view)

        // The choice uses the controller's state at creation, before `loadCart` runs in
        // `onResume`.
        currentFragment = if (get().cartsAreEmpty()) {
            EmptyCartFragment()
        } else {
            CartFragment();
        }
        // `currentFragment` already equals the argument here. A first `CartFragment` therefore
        // takes the no-animation branch and goes on the back stack, while an `EmptyCartFragment`
        // does not.
        showFragment(currentFragment)

        // Observes status updates for the "cart_sync" unique work, bound to this activity's
        // lifecycle.
        WorkManager.getInstance(applicationContext)
            .getWorkInfosForUniqueWorkLiveData("cart_sync")
            .observe(
                this,
                Observer(CartSyncHandler(this))
            )

        // `registerForActivityResult` must run before the activity is started, which is why it is
        // in `onCreate`.
        checkoutResult = registerForActivityResult(checkoutContract, CheckoutResultHandler(this))
    }

    override fun onResume() {
        super.onResume()

        // Every resume calls this, but only the first one starts a load.
        loadCartOnce()
    }

    /**
     * Shows loading and logs the checkout to AppsFlyer. It builds and sends the "Checkout Started"
     * event, then asks `CartController` for a checkout. When the response has a non-blank URL, it
     * opens that URL through `checkoutResult`.
     */
    fun startCheckout() {
        showLoading( false)

        AppsFlyerLib.getInstance().logEvent(this, getString(R.string.apps_flyer_event_checkout), null)

        if(EventTracker.getInstance() == null) {
            EventTracker.setInstance(EventTracker.Provider2.getInstance())
        }
        EventTracker.Provider2.getInstance() as EventTracker

        val discountStatus = DiscountStatus(CartController.get().isDiscountActivated())
        val eventProperties = createEventProperties(EventLocation.CART)
        val registryProperties = createRegistryProperties()
        val babylistCart: BabylistCart = CartController.get().getBabylistCart()
        val cartProperties = createCartProperties(listOf(babylistCart))
        // This event always reports an empty list of registry item ids.
        val regItemIds = emptyList<Int>()
        // Every Babylist cart item must have a product id; a null one throws here.
        val productIdList = CartController.get().getBabylistCart().getCartItems().map { it.getProductId()!! }
        // An empty cart sends null for "product_ids", not an empty list.
        val productIds = if (productIdList.isEmpty()) null else productIdList

        // `AvoInvoke` is only called outside the PROD environment.
        if (Avo.environment != Environment.PROD) {
            AvoInvoke.send("sjuLJweFd4", "1e1af0a1fdff48452ac712cb4d05fb6fb85d319ccb35c45e76199f508ff523e7")
        }
        // Keys with null values stay in the map, so they are sent as explicit nulls.
        val eventProps: Map<String, Any?> = mapOf(
            "event_cta" to eventProperties.eventCta,
            "event_location" to eventProperties.eventLocation.value,
            "event_type" to eventProperties.eventType?.value,
            "event_url" to null,
            "is_registry_owner" to registryProperties.isRegistryOwner,
            "registry_owner_id" to registryProperties.registryOwnerId,
            "registry_id" to registryProperties.registryId,
            "list_type" to registryProperties.listType?.value,
            "cart_types" to cartProperties.cartTypes.map { it.value },
            "cart_total_value" to cartProperties.cartTotalValue,
            "cart_stores" to cartProperties.cartStores?.map { it.value },
            "reg_discount_applied" to discountStatus.applied,
            "reg_item_ids" to regItemIds,
            "product_ids" to productIds,
            "is_fsa_hsa_order" to null,
            "utm_campaign" to Avo.utmCampaign,
            "utm_medium" to Avo.utmMedium,
            "utm_source" to Avo.utmSource,
            "utm_content" to Avo.utmContent,
            "utm_term" to Avo.utmTerm,
            "landing_page" to Avo.landingPage,
            "referrer" to Avo.referrer,
            "search_keyword" to Avo.searchKeyword,
            "library" to Avo.sysLibrary.value,
            "platform" to Avo.sysPlatform,
            "device_type" to Avo.sysDeviceType.value,
            "branch_id" to Avo.sysBranchId,
            "app_version" to Avo.sysAppVersion,
            "utm_coop" to Avo.utmCoop,
            "utm_group" to Avo.utmGroup,
            "split_tests" to Avo.splitTests,
            "last_external_referrer" to Avo.lastExternalReferrer,
            "bl_anon_id" to Avo.blAnonId,
            "is_synthetic" to Avo.isSynthetic
        )
        val userProps = emptyMap<String, Any?>()
        if (Avo.environment != Environment.PROD) {
            Avo.logger("[avo] Event Sent: Checkout Started Event Props: ${eventProps.toList()} User Props: ${userProps.toList()}")
        }
        // The schema call is made through reflection on the inspector's own class.
        // `getDeclaredMethod` only finds a method declared on that class with the signature
        // (String, Map, String, String).
        val inspector = Avo.inspector
        if (inspector != null) {
            try {
                val declaredMethod: Method = inspector.javaClass.getDeclaredMethod(
                    "avoFunctionTrackSchemaFromEvent",
                    String::class.java,
                    Map::class.java,
                    String::class.java,
                    String::class.java
                )
                declaredMethod.isAccessible = true
                declaredMethod.invoke(
                    inspector, "Checkout Started", eventProps, "sjuLJweFd4",
                    "1e1af0a1fdff48452ac712cb4d05fb6fb85d319ccb35c45e76199f508ff523e7"
                )
            } catch (e: Exception) {
                // Any exception from the lookup or the call is only logged. The event still
                // reaches the custom destination below.
                Avo.logger("Included Avo Inspector version does not support the latest features used in Avo functions. Please update your Avo Inspector to the latest version.")
            }
        }
        // Logged whether or not an inspector is present.
        Avo.customDestination.logEvent("Checkout Started", eventProps)

        CartController.get().startBabylistCheckout(object : CartCheckoutCallback<CartCheckout> {
            override fun onResponse(response: ApiResponse<CartCheckout>) {
                // An unsuccessful response shows an error but is not returned from. A body, if
                // present, is still used below.
                if (!response.isSuccessful()) {
                    ErrorHandler.showError(response, false)
                }

                // Loading is hidden on both the response path and the failure path.
                hideLoading()

                response.getBody()?.let {
                    // Stored in the shared `CartController.cartCheckout` before the browser opens.
                    // A blank URL only stores it and opens nothing.
                    CartController.cartCheckout = it

                    if (!CartController.cartCheckout.getCheckoutPageUrl().isBlank()) {
                        checkoutResult.launch(it)
                    }
                }
            }

            override fun onFailure(error: Throwable) {
                ErrorHandler.showError(null, error)
                hideLoading()
            }
        })
    }

    /**
     * List-type fragments replace the container's contents, which removes any detail on top.
     * Detail and items fragments are added over the list. The animation set depends on the
     * previous `currentFragment`: going from a detail back to the list uses the slide-in-from-left
     * pair.
     */
    fun showFragment(fragment: CartObserver) {
        if (isFinishing || isDestroyed) {
            return
        }
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (fragment is CartFragment || fragment is EmptyCartFragment) {
            transaction.replace(R.id.fragment_container, fragment as Fragment)


            if (currentFragment is CartDetailFragment || currentFragment is CartItemsFragment) {
                transaction.setCustomAnimations(
                    R.anim.full_slide_in_left,
                    R.anim.full_slide_out_right,
                    0,
                    0
                )
            } else {
                transaction.setCustomAnimations(
                    R.anim.no_animation,
                    R.anim.no_animation,
                    R.anim.full_slide_in_left,
                    R.anim.no_animation
                )
            }
        } else if (fragment is CartDetailFragment || fragment is CartItemsFragment) {
            transaction.add(R.id.fragment_container, fragment as Fragment)
            transaction.setCustomAnimations(
                R.anim.full_slide_in_right,
                R.anim.full_slide_out_left,
                R.anim.full_slide_in_left,
                R.anim.full_slide_out_right
            )
        }

        // `EmptyCartFragment` is never put on the back stack. Every other fragment is, under its
        // class's simple name.
        if (fragment is EmptyCartFragment) {
            transaction.disallowAddToBackStack()
        } else {
            transaction.addToBackStack(fragment::class.simpleName)
        }
        // `commitAllowingStateLoss` does not throw if it runs after state is saved, but then the
        // transaction may not be restored.
        transaction.commitAllowingStateLoss()
        // Updated after the commit is scheduled, so the animation checks above still see the
        // previous fragment.
        currentFragment = fragment
    }

    /**
     * From a detail it pops back to the fragment underneath. From anything else it pushes a new
     * `CartFragment`, which replaces the container.
     */
    fun toggleCartFragment() {
        if (currentFragment is CartDetailFragment) {
            val detail = currentFragment
            supportFragmentManager.popBackStack()
            // The pop has not finished yet, so the detail may still be listed. It is excluded by
            // identity before the next observer is chosen.
            supportFragmentManager.fragments
                .filterIsInstance<CartObserver>()
                .firstOrNull { it !== detail }
                ?.let { currentFragment = it }
        } else {
            showFragment(CartFragment())
        }
    }

    /**
     * Records a store checkout for any cart. Only an `AmazonCart` also sends the Avo event and
     * opens its checkout URL; other carts are tracked and nothing opens.
     */
    fun buyOnAmazon(cart: Cart) {
        if (EventTracker.getInstance() == null) {
            EventTracker.setInstance(EventTracker.Provider2.getInstance())
        }
        EventTracker.Provider2.getInstance() as EventTracker

        val g = EventLocation.CART
        val c: List<CartItem> = cart.getCartItems()
        // Collects only the Amazon items, so only their registry item ids are passed to the
        // tracker. All items still go in as the first argument.
        val registryItems: MutableList<AmazonCartItem> = ArrayList<AmazonCartItem>()
        for (cartItem in cart.getCartItems()) {
            if (cartItem is AmazonCartItem) {
                registryItems.add(cartItem)
            }
        }
        EventTracker.trackStoreCheckout(
            c,
            registryItems.map { it.getRegItemId() },
            cart.getStoreName(),
            g
        )

        if(cart is AmazonCart) {
            if (EventTracker.getInstance() == null) {
                EventTracker.setInstance(EventTracker.Provider2.getInstance())
            }
            EventTracker.Provider2.getInstance() as EventTracker

            // Each Amazon cart item must have a product id; a null one throws.
            val productIds = cart.getCartItems().map { it.getProductId()!! }
            val regItemIds = cart.getCartItems().map { it.getRegItemId() }
            // The registry id comes from the account's current registry at the time of the click.
            val registryId = AccountManager.currentRegistry().getId()

            if (Avo.environment != Environment.PROD) {
                AvoInvoke.send("ivz7oEWewV", "607fa51e859ab099baa581feff7dad5e5e39eb384e5c952632632c15da70f5c2")
            }
            // The CTA, location and type are fixed strings here, not taken from
            // `createEventProperties`.
            val eventProps: Map<String, Any?> = mapOf(
                "event_cta" to "None",
                "event_location" to "Cart",
                "event_type" to "None",
                "event_url" to null,
                "registry_id" to registryId,
                "product_ids" to productIds,
                "reg_item_ids" to regItemIds,
                "utm_campaign" to Avo.utmCampaign,
                "utm_medium" to Avo.utmMedium,
                "utm_source" to Avo.utmSource,
                "utm_content" to Avo.utmContent,
                "utm_term" to Avo.utmTerm,
                "landing_page" to Avo.landingPage,
                "referrer" to Avo.referrer,
                "search_keyword" to Avo.searchKeyword,
                "library" to Avo.sysLibrary.value,
                "platform" to Avo.sysPlatform,
                "device_type" to Avo.sysDeviceType.value,
                "branch_id" to Avo.sysBranchId,
                "app_version" to Avo.sysAppVersion,
                "utm_coop" to Avo.utmCoop,
                "utm_group" to Avo.utmGroup,
                "split_tests" to Avo.splitTests,
                "last_external_referrer" to Avo.lastExternalReferrer,
                "bl_anon_id" to Avo.blAnonId,
                "is_synthetic" to Avo.isSynthetic
            )
            val userProps = emptyMap<String, Any?>()
            if (Avo.environment != Environment.PROD) {
                Avo.logger("[avo] Event Sent: Buy on Amazon Button Clicked Event Props: ${eventProps.toList()} User Props: ${userProps.toList()}")
            }
            val inspector = Avo.inspector
            if (inspector != null) {
                try {
                    val declaredMethod: Method = inspector.javaClass.getDeclaredMethod(
                        "avoFunctionTrackSchemaFromEvent",
                        String::class.java,
                        Map::class.java,
                        String::class.java,
                        String::class.java
                    )
                    declaredMethod.isAccessible = true
                    declaredMethod.invoke(
                        inspector, "Buy on Amazon Button Clicked", eventProps, "ivz7oEWewV",
                        "607fa51e859ab099baa581feff7dad5e5e39eb384e5c952632632c15da70f5c2"
                    )
                } catch (e: Exception) {
                    Avo.logger("Included Avo Inspector version does not support the latest features used in Avo functions. Please update your Avo Inspector to the latest version.")
                }
            }
            Avo.customDestination.logEvent("Buy on Amazon Button Clicked", eventProps)

            val checkoutUrl: String = cart.getCheckoutUrl()
            // The URL opens in an external app when any activity resolves the view intent.
            // Otherwise it opens in the in-app browser as `EXTERNAL_CHECKOUT`, titled with the
            // store name.
            val checkoutIntent = Intent(Intent.ACTION_VIEW, Uri.parse(checkoutUrl))
            if (checkoutIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(checkoutIntent)
            } else {
                startActivity(
                    ReadOnlyBrowserActivity.Companion.createIntent(
                        this,
                        checkoutUrl,
                        cart.getStoreName(),
                        ReadOnlyBrowserActivity.BrowserType.EXTERNAL_CHECKOUT
                    )
                )
            }
        }
    }

    /**
     * The flag is set before `loadCart` is called, so a second resume during the load returns at
     * once.
     */
    fun loadCartOnce() {
        if (loadStarted) {
            return
        }

        // The loading indicator is dispatched to the main thread and may appear after `loadCart`
        // has already been called.
        lifecycleScope.launch(Dispatchers.Main) {
            showLoading(false)
        }
        loadStarted = true
        get().loadCart()
    }

    /**
     * Records an `ITEM_REMOVED` action on the cart details page, then asks the controller to
     * remove the item. Loading is hidden on both outcomes.
     */
    fun removeItem(item: CartItem) {

        showLoading(false)

        if (EventTracker.getInstance() == null) {
            EventTracker.setInstance(EventTracker.Provider2.getInstance())
        }
        EventTracker.Provider2.getInstance() as EventTracker

        EventTracker.trackCartItemAction(item, EventType.ITEM_REMOVED, EventLocation.CART_DETAILS_PAGE)

        get().removeItemFromCart(item, object : SimpleCallbackInterface {
            override fun onSuccess() {
                // Notifies whichever fragment is current when the callback runs, which can differ
                // from the one current when removal started.
                currentFragment.onItemRemovedFromCart(item)
                hideLoading()
            }

            override fun onFailure() {
                hideLoading()
            }
        })
    }

    /**
     * Builds an explicit intent for this activity with no extras.
     */
    object CartLauncher {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, CartActivity::class.java)
        }
    }

    companion object {
        const val DEFAULT_CODE: Int = 0


    }
}
