/*
 * Base activity that lays out a five-tab bottom navigation bar, routes tab taps to screens and
 * keeps the store tab's cart badge current. highlightTabs styles the tabs for a given activity and
 * makes this activity each tab's click listener. onClick then dispatches by view id to the open
 * methods. Home, Guides and Registry act on the current screen when their tab is tapped again, and
 * navigate elsewhere otherwise. The cart receiver and the error-handler registration are active
 * only between onResume and onPause.
 */
package st.babyli.babylist.navigation

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.activities.BaseActivity
import st.babyli.babylist.activities.catalog.CatalogActivity
import st.babyli.babylist.activities.FeedActivity
import st.babyli.babylist.activities.GuidesActivity
import st.babyli.babylist.activities.RegistryActivity
import st.babyli.babylist.data.CartController
import st.babyli.babylist.data.ErrorHandler
import st.babyli.babylist.helpers.ColorHelper
import st.babyli.babylist.helpers.Navigator

open class BottomNavBarActivity : BaseActivity(), View.OnClickListener {

  private var broadcastManager: LocalBroadcastManager? = null
  /**
   * Non-null only from registerCartReceiver until onPause, which unregisters and clears it.
   */
  private var cartReceiver: BroadcastReceiver? = null

  private fun updateCartBadge() {
    // The store tab's container must hold a tv_cart_items_number view, or the cast throws.
    val cartItemNumber = findViewById<View>(R.id.bottom_navbar_button_store).findViewById<View>(R.id.tv_cart_items_number) as TextView
    // The count is shown only when positive; zero hides the badge with GONE, so it takes no space.
    if (CartController.itemCount > 0) {
      cartItemNumber.text = CartController.itemCount.toString()
      cartItemNumber.visibility = View.VISIBLE
    } else {
      cartItemNumber.visibility = View.GONE
    }
  }

  /**
   * Binds one tab: the active tab gets ruby red text and a tinted icon, others get the hint color
   * and the icon's own colors.
   */
  private fun setupTab(id: Int, iconId: Int, labelText: String, active: Boolean) {
    val iconContainer = findViewById<View>(id)
    val iconImageView = iconContainer.findViewById<View>(R.id.bottom_nav_bar_icon) as ImageView
    val textView = iconContainer.findViewById<View>(R.id.tab_text) as TextView
    iconContainer.setOnClickListener(this)
    textView.text = labelText
    iconImageView.setImageResource(iconId)
    if (active) {
      textView.setTextColor(ColorHelper.getColor(R.color.ruby_red))
      // SRC_IN keeps the icon's shape but paints all its visible pixels ruby red.
      iconImageView.setColorFilter(ColorHelper.getColor(R.color.ruby_red), PorterDuff.Mode.SRC_IN)
    } else {
      textView.setTextColor(ColorHelper.getColor(R.color.babylist_hint))
      iconImageView.clearColorFilter()
    }
    // Only the store tab carries the cart badge; this matches updateCartBadge.
    if (id == R.id.bottom_navbar_button_store) {
      val cartItemNumber = iconContainer.findViewById<View>(R.id.tv_cart_items_number) as TextView
      if (CartController.itemCount > 0) {
        cartItemNumber.text = CartController.itemCount.toString()
        cartItemNumber.visibility = View.VISIBLE
      } else {
        cartItemNumber.visibility = View.GONE
      }
    }
  }

  // Refreshes the cart badge whenever the cart contents change
  private fun registerCartReceiver() {
    broadcastManager = LocalBroadcastManager.getInstance(BabyListApplication.instance)
    cartReceiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        updateCartBadge()
      }
    }
    // Only broadcasts with exactly this action reach the receiver.
    val intentFilter = IntentFilter("st.babyli.babylist.CART_ITEMS_CHANGED")
    broadcastManager!!.registerReceiver(cartReceiver!!, intentFilter)
  }

  fun highlightTabs(activity: Activity) {
    // Add Items is never highlighted; each other tab is active only when the given activity is an
    // instance of that screen's class.
    setupTab(R.id.bottom_navbar_button_add_item, R.drawable.bottom_nav_add_item_icon, "Add Items", false)
    setupTab(R.id.bottom_navbar_button_home, R.drawable.bottom_nav_home_icon, "Home", activity is FeedActivity)
    setupTab(R.id.bottom_navbar_button_registry, R.drawable.bottom_nav_registry_icon, "Registry", activity is RegistryActivity)
    setupTab(R.id.bottom_navbar_button_guides, R.drawable.bottom_nav_guides_icon, "Guides", activity is GuidesActivity)
    setupTab(R.id.bottom_navbar_button_store, R.drawable.bottom_nav_store_icon, "Store", activity is CatalogActivity)
  }

  fun openBrowser() {
    Navigator.navigateTo(this, NavDestination.BROWSER)
  }

  fun openFeed() {
    // Tapping Home while already on the feed scrolls it to the top instead of opening the feed
    // again.
    if (this is FeedActivity)
      scrollToTop(null)
    else {
      Navigator.navigateTo(this, NavDestination.FEED)
    }
  }

  fun openGuides() {
    if (this is GuidesActivity)
      scrollToTop(null)
    else {
      Navigator.navigateTo(this, NavDestination.GUIDES)
    }
  }

  fun openRegistry() {
    if (this is RegistryActivity)
      // On the registry screen, a repeat tap shows the default fragment instead of navigating.
      showDefaultFragment()
    else {
      Navigator.navigateTo(this, NavDestination.MY_BABYLIST)
    }
  }

  fun openCatalog() {
    Navigator.navigateTo(this, NavDestination.CATALOG)
    // Swaps the highlight from Registry to Store on this activity right after starting navigation.
    setupTab(R.id.bottom_navbar_button_registry, R.drawable.bottom_nav_registry_icon, "Registry", false)
    setupTab(R.id.bottom_navbar_button_store, R.drawable.bottom_nav_store_icon, "Store", true)
  }

  override fun onClick(v: View?) {
    // A null view or an unknown id matches no branch and is ignored.
    when (v?.id) {
      R.id.bottom_navbar_button_add_item -> openBrowser()
      R.id.bottom_navbar_button_home -> openFeed()
      R.id.bottom_navbar_button_guides -> openGuides()
      R.id.bottom_navbar_button_registry -> openRegistry()
      R.id.bottom_navbar_button_store -> openCatalog()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.bottom_navbar)
  }

  override fun onPause() {
    super.onPause()
    ErrorHandler.unregisterForError(this)
    // Pairs with registerCartReceiver in onResume; without it, each resume would add another
    // receiver.
    cartReceiver?.let { broadcastManager?.unregisterReceiver(it) }
    cartReceiver = null
  }

  override fun onResume() {
    super.onResume()
    ErrorHandler.registerForError(this)
    registerCartReceiver()
  }

}
