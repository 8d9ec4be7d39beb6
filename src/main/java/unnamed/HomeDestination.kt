/*
 * Navigation target that opens HomeActivity with a fade-in, picking intent flags from setAsRoot.
 */
package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.home.HomeActivity

data class HomeDestination(
  val setAsRoot: Boolean
) : NavigationDestination {

  override val enterAnimation = EnterAnimation.FadeIn

  override val flags: Int?
    get() {
    // True clears the whole task so Home starts a new one; false pops activities above an existing
    // Home and reuses that instance.
    return if (setAsRoot) {
      Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    } else {
      Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    }
  }

  override fun createIntent(context: Context): Intent {
    return Intent(context, HomeActivity::class.java)
  }

  override fun toString(): String = "Home(setAsRoot=$setAsRoot)"
}
