/*
 * Chooses the first wizard screen from the launching intent's extras, then turns the pop result of
 * the flow into the next navigation destination and the activity result. The screen getter reads
 * the location and wishlist type with the getter that fits the API level, and falls back to
 * SETTINGS and Birthday when an extra is absent. The navigation destination and the result both
 * branch on whether the pop result is a RegistryItem.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import android.app.Activity
import android.content.Intent
import android.os.Build
import st.babyli.babylist.model.registry.WishlistType
import unnamed.AnalyticsEvents.EventLocation
import unnamed.DeeplinkNavigator
import unnamed.HomeDestination
import com.slack.circuit.runtime.screen.PopResult
import unnamed.RegistryItem
import unnamed.RegistryRoute
import com.slack.circuit.runtime.screen.Screen
import unnamed.WizardActivityBase

class CreateWishlistActivity : WizardActivityBase() {
  override val screen: Screen
    get() {
      // Typed extra getters are only available from API 33
      val location =
        (
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("location", EventLocation::class.java)
          } else {
            intent.getSerializableExtra("location") as? EventLocation
          }
        ) ?: EventLocation.SETTINGS
      val wishlistType =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          intent.getParcelableExtra("wishlist_type", WishlistType::class.java)
        } else {
          intent.getParcelableExtra<WishlistType>("wishlist_type")
        }
      // The when covers Birthday and Holiday. A Holiday extra opens SelectHolidayScreen, and a
      // Birthday extra or no extra opens NameAndBirthdayScreen with null as its second argument.
      return when (wishlistType ?: WishlistType.Birthday) {
        WishlistType.Birthday -> NameAndBirthdayScreen(location, null)
        WishlistType.Holiday -> SelectHolidayScreen(location)
      }
    }

  /**
   * Only RegistryItem events go to the registry home (with no confetti); any other event, including
   * null, clears the activity stack.
   */
  override fun navigationDestination(navEvent: PopResult?): DeeplinkNavigator.NavigationDestination =
    when (navEvent) {
      is RegistryItem -> RegistryRoute.HomeScreen(showConfettiAnimation = false)
      else -> HomeDestination(setAsRoot = true)
    }

  /**
   * Non-RegistryItem results set nothing here, so the caller gets any result set earlier, which by
   * default is RESULT_CANCELED.
   */
  override fun onResult(navEvent: PopResult) {
    if (navEvent is RegistryItem) {
      setResult(
        Activity.RESULT_OK,
        Intent().apply {
          putExtra("registry_activity_result", navEvent)
        },
      )
    }
  }
}
