/*
 * Shows RegistryShopFragment inside a layout with a bottom navbar. It passes the fragment the
 * entry point ordinal taken from the intent. Back does not pop normally: it brings
 * RegistryActivityV2 forward and finishes this activity.
 */
package st.babyli.babylist.feature.registry

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import databinding.ActivityRegistryShopBinding
import databinding.BottomNavbarView
import timber.log.Timber
import shop.RegistryShopFragment
import st.babyli.babylist.R
import st.babyli.babylist.ui.activity.BottomNavBarActivity

class RegistryShopActivity : BottomNavBarActivity() {
  lateinit var binding: ActivityRegistryShopBinding

  @SuppressLint("MissingSuperCall")
  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    // CLEAR_TOP together with SINGLE_TOP reuses an existing RegistryActivityV2 and clears
    // activities above it, instead of stacking a new registry.
    startActivity(
      Intent(this, RegistryActivityV2::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    )
    this.finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityRegistryShopBinding.inflate(this.layoutInflater)
    setContentView(binding.root)

    val shopEntryPoint = intent.getIntExtra(IntentProperties.SHOP_ENTRY_POINT, defaultEntryPoint)
    // The -1 default means the extra was absent; this case is logged as an error and the activity
    // finishes.
    if (shopEntryPoint == defaultEntryPoint) {
      Timber.e(
        IllegalStateException("EntryPoint was null")
      )
      finish()
    }

    supportFragmentManager.beginTransaction().apply {
      add(
        R.id.fragment_container,
        RegistryShopFragment().apply {
          // The fragment reads the ordinal under the "entryPoint" key.
          arguments =
            Bundle().apply { putInt("entryPoint", shopEntryPoint) }
        },
        RegistryShopFragment::class.simpleName
      )
    }
      .commit()

    // On API 33+ back gestures are also routed to onBackPressed through the dispatcher.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      onBackInvokedDispatcher.registerOnBackInvokedCallback(
        OnBackInvokedDispatcher.PRIORITY_DEFAULT,
        this@RegistryShopActivity::onBackPressed
      )
    }
  }

  override fun onStart() {
    super.onStart()
    // The navbar is set up again on every start, using the view from the binding.
    val bottomNavbarView: BottomNavbarView by lazy { binding.bottomNavbar }
    BottomNavBarActivity.setupBottomNavbar(this, bottomNavbarView)
  }

  object IntentProperties {
    const val SHOP_ENTRY_POINT = "shop_entry_point"
  }

  object IntentFactory {
    @JvmStatic
    fun createIntent(context: Context, entryPoint: RegistryShopFragment.EntryPoint): Intent =
      Intent(context, RegistryShopActivity::class.java).apply {
        // Only the enum ordinal is stored, so reordering EntryPoint changes what existing intents
        // mean.
        putExtra(IntentProperties.SHOP_ENTRY_POINT, entryPoint.ordinal)
      }
  }

  companion object {
    /**
     * The sentinel is -1 because no enum ordinal is negative.
     */
    const val defaultEntryPoint = -1
  }
}
