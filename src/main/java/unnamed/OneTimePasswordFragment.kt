/*
 * Reads a OneTimePasswordScreen from the "screen" argument, with the typed getParcelable on
 * Android 13 and later and the deprecated untyped one before, and renders it through
 * OneTimePasswordContent inside a ComposeView.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy as CompositionStrategies
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding as FragmentBinding
import st.babyli.babylist.feature.login.LoginActivity
import st.babyli.babylist.feature.login.otp.OneTimePasswordScreen

/**
 * Shows the one-time password screen. Without a screen argument it asks the login activity
 * to move on and shows an empty view.
 */
class OneTimePasswordFragment : Fragment() {

  lateinit var binding: FragmentBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = run {
    when {
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arguments?.getParcelable("screen", OneTimePasswordScreen::class.java)
      else -> @Suppress("DEPRECATION") arguments?.getParcelable<OneTimePasswordScreen>("screen")
    }
      ?.let { screen ->
        ComposeView(requireContext()).apply {
          // The composition is disposed when the lifecycle owner of the view tree, for a fragment
          // its view lifecycle, is destroyed, not when the view is merely detached.
          setViewCompositionStrategy(CompositionStrategies.DisposeOnViewTreeLifecycleDestroyed)
          setContent {
            OneTimePasswordContent(this@OneTimePasswordFragment, screen)
          }
        }
      }
      ?: run {
        (activity as? LoginActivity)
          ?.showFragment(null, true)
        // Whether or not the host is a LoginActivity, an empty ComposeView is returned.
        ComposeView(requireContext())
      }
  }
}
