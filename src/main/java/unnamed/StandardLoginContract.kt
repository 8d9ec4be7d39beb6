/*
 * Navigation destination that builds the Intent for opening LoginActivity.
 */
package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.login.LoginActivity

object StandardLoginContract : NavigationDestination {
  override fun createIntent(context: Context): Intent {
    return ComposerHelpers.newIntent(context, context, LoginActivity::class.java)
  }

  /**
   * Equality depends only on the type, which matches the constant hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StandardLoginContract) return false
    return true
  }

  override fun hashCode(): Int = 1241224336

  override fun toString(): String = "Standard"
}
