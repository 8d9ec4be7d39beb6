/*
 * Shows a setup screen whose toolbar home button is a close icon, and fills its container with a
 * SetupFragment when created.
 */
package st.babyli.babylist.activities

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import st.babyli.babylist.R
import st.babyli.babylist.fragments.SetupFragment

class RegistrySetupActivity : BaseActivity() {
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registry_setup)
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        // The toolbar setup is skipped when no action bar is present.
        val ab = supportActionBar
        if (ab != null) {
            ab.title = ""
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setHomeButtonEnabled(true)
            ab.setHomeAsUpIndicator(R.drawable.ic_close)
            ab.setHomeActionContentDescription(R.string.cd_close)
        }

        // Instantiate fragment
        showSetupFragment()
    }

    /**
     * Replaces the container's content, so a repeated call swaps in a fresh SetupFragment.
     * disallowAddToBackStack keeps it off the back stack, so back leaves the activity.
     */
    fun showSetupFragment() {
        // Create new fragment and transaction
        val setupFragment = SetupFragment()
        val transaction = supportFragmentManager.beginTransaction()

        // Replace content frame
        transaction.replace(R.id.setup_fragment_container, setupFragment, "SETUP_FRAGMENT")
        transaction.disallowAddToBackStack()
        transaction.commit()
    }
}
