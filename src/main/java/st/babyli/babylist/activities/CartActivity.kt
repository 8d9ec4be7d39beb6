/*
 * Runs the cart screen, which stacks cart fragments in one container and uses currentFragment to
 * decide which one receives cart updates. Cart data comes from CartController. refreshCart reloads
 * it on every resume and whenever a result with code 100 arrives, then pushes the store carts to
 * currentFragment. Babylist checkout fetches a checkout page and opens it in
 * ReadOnlyBrowserActivity for a result, while Amazon carts open their checkout URL in an external
 * app, or in the in-app browser when no app can handle it. onCreate must set currentFragment
 * before onResume triggers the first refresh.
 */
package st.babyli.babylist.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.appsflyer.AppsFlyerLib
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response
import st.babyli.babylist.R
import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.data.Cart
import st.babyli.babylist.data.CartCheckout
import st.babyli.babylist.data.CartController
import st.babyli.babylist.data.CartItem
import st.babyli.babylist.data.CartTotals
import st.babyli.babylist.data.ErrorHandler
import st.babyli.babylist.dialogs.DiscountDialog
import st.babyli.babylist.CartAction
import st.babyli.babylist.fragments.CartFragment
import st.babyli.babylist.fragments.CartListFragment
import st.babyli.babylist.fragments.DetailFragment
import st.babyli.babylist.utility.EventTracker
import st.babyli.babylist.navigation.ResultCallback
import st.babyli.babylist.network.responses.AmazonCart

class CartActivity : BaseActivity() {
  private
  /**
   * Set when the activity is constructed, so isCartStale reads false for the first 30 seconds even
   * before any load succeeds.
   */
  var lastCartUpdate: Calendar = Calendar.getInstance()
  /**
   * Guards against overlapping loads. It is set before the request and cleared in both callbacks.
   */
  var cartLoading = false

  fun showDiscountDialog() {
    DiscountDialog().show(
        supportFragmentManager,
        "DISCOUNT_DIALOG"
    )
  }

  /**
   * Hands back the controller's Deferred without awaiting it, so the caller awaits the totals.
   */
  suspend fun estimateTotals(): Deferred<CartTotals?> {
    val cartController = CartController.get()
    return cartController.estimateTotalsAsync()
  }

  /**
   * The observer that receives onCartUpdated and onItemRemovedFromCart. showFragment and back
   * navigation reassign it.
   */
  lateinit var currentFragment: CartController.CartObserver
  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Any result with result code 100 triggers a reload, whichever request it answers. The
    // checkout browser is started with 100 as its request code.
    if (resultCode == 100) {
      refreshCart()
    }
  }

  override fun onBackPressed() {
    if (supportFragmentManager.fragments.isNotEmpty()) {
      // Pops only from a non-list fragment while more than one fragment exists. On the list, or
      // with a single fragment, back closes the activity.
      if (currentFragment !is CartListFragment && supportFragmentManager.fragments.size > 1) {
        supportFragmentManager.popBackStack()
        CoroutineScope(Dispatchers.Main).launch {
          // popBackStack is asynchronous, so the delay gives the pop time to finish before the top
          // fragment is read. If that fragment is not a CartObserver, currentFragment is left
          // unchanged and no refresh runs.
          delay(200)
          (supportFragmentManager.fragments.lastOrNull() as? CartController.CartObserver)?.let {
            currentFragment = it
            refreshCart()
          }
        }
      } else finish()
    } else super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_cart)
    val cartFrag = CartFragment()
    // Assigned before showFragment so that the lateinit is initialised by the time onResume calls
    // refreshCart.
    currentFragment = cartFrag
    showFragment(cartFrag)
  }

  override fun onPause() {
    super.onPause()
    ErrorHandler.unregisterForError(this)
    // Sets the exit transition to slide_top_bottom whenever the activity pauses.
    overridePendingTransition(R.anim.indicator_no_animator, R.anim.slide_top_bottom)
  }

  override fun onResume() {
    super.onResume()
    ErrorHandler.registerForError(this)
    refreshCart()
  }

  init {
    // Runs when the activity object is constructed, before onCreate.
    CartCheckout.defaultInstance()
  }

  fun startCheckout() {
    setLoading(false)
    AppsFlyerLib.getInstance()
        .logEvent(
            this, getString(R.string.apps_flyer_checkout_clicked),
            null
        )
    EventTracker.Provider2.getInstance()
        .trackCheckoutStarted()
    CartController.get()
        .startBabylistCheckout(object : ApiCallback<CartCheckout>() {
          override fun onResponse(
            call: Call<CartCheckout>,
            response: Response<CartCheckout>
          ) {
            super.onResponse(
                call,
                response
            )
            hideLoading()
            // A null body only hides loading. Otherwise the checkout is stored in the shared
            // CartController.cartCheckout, and a blank page URL leads to no navigation.
            response.body()?.let { it ->
              CartController.cartCheckout = it
              if (CartController.cartCheckout.checkoutPageUrl.isNotBlank()) {
                val i = Intent(
                    this@CartActivity,
                    ReadOnlyBrowserActivity::class.java
                )
                // The checkout URL goes through decorateUrl before it is loaded.
                i.putExtras(
                    ReadOnlyBrowserActivity.createBundle(
                        EventTracker.Provider2.getInstance()
                            .decorateUrl(it.checkoutPageUrl),
                        getString(R.string.checkout),
                        ReadOnlyBrowserActivity.Mode.CHECKOUT
                    )
                )
                startActivityForResult(
                    i,
                    100
                )
              }
            }
          }

          override fun onFailure(
            call: Call<CartCheckout>,
            t: Throwable
          ) {
            super.onFailure(
                call,
                t
            )
            hideLoading()
          }
        })
  }

  fun showFragment(fragment: CartController.CartObserver) {
    if (!isFinishing && !isDestroyed) {
      val fragmentTransaction = supportFragmentManager.beginTransaction()
      // List and cart fragments replace the container's contents, while detail fragments are added
      // on top of them. Any other observer type gets no container operation.
      if (fragment is CartListFragment
          || fragment is CartFragment
      ) {
        fragmentTransaction.replace(
            R.id.fl_cart_fragment_container,
            fragment as Fragment
        )
        // The animation is chosen from the previous currentFragment, so leaving a detail view uses
        // the left-to-right pair.
        if (currentFragment is DetailFragment) {
          fragmentTransaction.setCustomAnimations(
              R.anim.enter_from_left,
              R.anim.exit_to_right
          )
        } else {
          fragmentTransaction.setCustomAnimations(
              R.anim.indicator_no_animator,
              R.anim.indicator_no_animator,
              R.anim.enter_from_left,
              R.anim.indicator_no_animator
          )
        }
      } else if (fragment is DetailFragment) {
        fragmentTransaction.add(
            R.id.fl_cart_fragment_container,
            fragment as Fragment
        )
        fragmentTransaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
      }
      // CartFragment never goes on the back stack. Every other fragment is pushed under its
      // class's simple name.
      if (fragment is CartFragment) {
        fragmentTransaction.disallowAddToBackStack()
      } else fragmentTransaction.addToBackStack(fragment.javaClass.simpleName)
      // The isFinishing and isDestroyed guard keeps commits off a dying activity, and allowing
      // state loss lets the commit run after state has been saved.
      fragmentTransaction.commitAllowingStateLoss()
      // Reassigned at once, although the commit itself is applied asynchronously.
      currentFragment = fragment
    }
  }

  fun popFragment() {
    // A detail view pops back to what lies beneath it. From any other fragment, a new list
    // fragment replaces the container.
    if (currentFragment is DetailFragment) {
      supportFragmentManager.popBackStack()
    } else showFragment(CartListFragment())
  }

  fun openCartCheckout(cartParam: Cart) {
    EventTracker.Provider2.getInstance()
        .trackCartCheckout(cartParam)
    // Only AmazonCart is handled, so any other cart type is tracked and nothing more.
    when (cartParam) {
      is AmazonCart -> {
        val link = cartParam.getCheckoutUrl()
        val i = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(link)
        )
        // resolveActivity returns null when no installed app handles the view intent. In that case
        // the link opens in the in-app browser with the store name as title.
        if (i.resolveActivity(packageManager) != null) {
          startActivity(i)
        } else {
          val intent = Intent(
              this@CartActivity,
              ReadOnlyBrowserActivity::class.java
          )
          intent.putExtras(
              ReadOnlyBrowserActivity.createBundle(
                  link,
                  cartParam.storeName(),
                  ReadOnlyBrowserActivity.Mode.EXTERNAL_CHECKOUT
              )
          )
          startActivity(intent)
        }
      }
    }
  }

  fun openFaq(url: String) {
    val intent = Intent(
        this@CartActivity,
        ReadOnlyBrowserActivity::class.java
    )
    // The URL is passed as both the page and its title.
    intent.putExtras(
        ReadOnlyBrowserActivity.createBundle(
            url,
            url, ReadOnlyBrowserActivity.Mode.FAQ
        )
    )
    startActivity(intent)
  }

  fun refreshCart() {
    // A refresh requested while a load is running is dropped, not queued.
    if (cartLoading) return
    runOnUiThread {
      setLoading(false)
    }
    cartLoading = true
    CartController.get()
        .loadCart(CartController.UniversalCartResponseHandler(
            callback = object : ResultCallback() {
              override fun onFailure() {
                hideLoading()
                cartLoading = false
              }

              override fun onSuccess() {
                // The timestamp moves only on success, so a failed load leaves the cart stale.
                lastCartUpdate = Calendar.getInstance()
                hideLoading()
                // The store carts go to whichever fragment is current when the response arrives.
                currentFragment.onCartUpdated(CartController.get().storeCarts())
                cartLoading = false
              }
            }))
  }

  /**
   * Compares the last update with now minus 30 seconds. For example, with an update at 10:00:00,
   * checking at 10:00:31 gives a cutoff of 10:00:01, so the cart is stale, while checking at
   * 10:00:20 gives a cutoff of 09:59:50, so it is not.
   */
  val isCartStale: Boolean
    get() = Calendar.getInstance()
        .apply { add(Calendar.SECOND, -30) }
        .let { lastCartUpdate.before(it) }

  /**
   * Removal does not check or set cartLoading and triggers no reload. The fragment is told about
   * the removal only on success.
   */
  fun removeItem(item: CartItem) {
    setLoading(false)
    EventTracker.Provider2.getInstance()
        .trackCartAction(
            item,
            CartAction.ITEM_REMOVED
        )
    CartController.get()
        .removeItemFromCart(
            item,
            object : ResultCallback() {
              override fun onFailure() {
                hideLoading()
              }

              override fun onSuccess() {
                currentFragment.onItemRemovedFromCart(item)
                hideLoading()
              }
            }
        )
  }
}
