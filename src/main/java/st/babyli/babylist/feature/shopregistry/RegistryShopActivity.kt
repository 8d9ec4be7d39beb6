/*
 * Hosts the shop-registry screen. It inflates the layout, attaches the bottom navbar and, on first
 * creation only, adds one ShopRegistryFragment whose "entryPoint" argument is taken from the
 * launching intent. Back is redirected so it always opens RegistryActivity with destination 0 and
 * closes this screen. On Android 13 and later a BackCallback is also registered with the
 * back-invoked dispatcher.
 */
package st.babyli.babylist.feature.shopregistry

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.commit
import base.BackCallback
import base.BackCompat
import st.babyli.babylist.activities.BaseActivity
import databinding.ActivityRegistryShopBinding
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.RegistryActivity

class RegistryShopActivity : BaseActivity() {

    /**
     * Assigned in onCreate before anything reads it; reading it earlier throws.
     */
    lateinit var binding: ActivityRegistryShopBinding

    @SuppressLint("MissingSuperCall")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back always leads to the registry screen instead of the previous one
        val intent = Intent(this, RegistryActivity::class.java)
        // After starting RegistryActivity, finish() removes this screen from the stack, so it is
        // not returned to.
        intent.putExtra("destination", 0)
        startActivity(intent)
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRegistryShopBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupBottomNavbar(binding.bottomNavbar)

        // Deep links open entry point 0, otherwise the caller's choice with 2 as fallback
        val entryPointValue = if (intent.dataString?.contains("registry/shop", ignoreCase = true) == true) {
            0
        } else {
            intent.getIntExtra("shop_entry_point", 2)
        }

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.commit {
            val fragment = ShopRegistryFragment()
            val args = Bundle()
            args.putInt("entryPoint", entryPointValue)
            fragment.arguments = args
            add(
                R.id.shop_registry_fragment_container,
                fragment,
                ShopRegistryFragment::class.simpleName
            )
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BackCompat.registerCallback(
                onBackInvokedDispatcher,
                BackCallback(this)
            )
        }
    }
}
