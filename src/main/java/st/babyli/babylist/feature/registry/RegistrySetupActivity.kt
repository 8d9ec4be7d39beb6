/*
 * Shows the registry fragment on a screen with a back-arrow toolbar. onCreate inflates the layout
 * by hand and casts and null-checks the results of b_2.a for the fragment container and the
 * toolbar. Only when both are present does it build the binding, set the content view, make the
 * toolbar the action bar and add the fragment. Otherwise it throws, naming the first view it could
 * not find.
 */
package st.babyli.babylist.feature.registry

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import base.BaseActivity2
import com.google.android.material.appbar.MaterialToolbar
import databinding.ActivityRegistrySetupBinding
import registry.RegistryFragment
import st.babyli.babylist.R
import y4.b_2

class RegistrySetupActivity : BaseActivity2() {

    lateinit var binding: ActivityRegistrySetupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent, so its root LinearLayout itself becomes the
        // content view.
        val view = layoutInflater.inflate(R.layout.activity_registry_setup, null, false)
        // Both the fragment container and the toolbar must exist in the inflated layout
        var missingId = R.id.registry_fragment_container
        if ((b_2.a(view, R.id.registry_fragment_container) as FrameLayout?) != null) {
            val toolbar = b_2.a(view, R.id.toolbar) as MaterialToolbar?
            if (toolbar != null) {
                val layout = view as LinearLayout
                binding = ActivityRegistrySetupBinding(layout, toolbar)
                setContentView(layout)
                setSupportActionBar(binding.toolbar)
                supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                    setHomeAsUpIndicator(R.drawable.ic_ab_back_1997de)
                    show()
                }
                supportFragmentManager.apply {
                    beginTransaction().apply {
                        // The fragment is tagged with its fully qualified class name.
                        add(R.id.registry_fragment_container, RegistryFragment(), RegistryFragment::class.qualifiedName)
                        // Kept off the back stack, so back finishes the activity instead of
                        // leaving an empty container.
                        disallowAddToBackStack()
                        commit()
                    }
                }
                // Returning here skips the throw below, so reaching the throw means one of the two
                // checks returned null.
                return
            }
            missingId = R.id.toolbar
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
