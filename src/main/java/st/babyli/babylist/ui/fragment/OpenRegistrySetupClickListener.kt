/*
 * On click, starts RegistrySetupActivity from the fragment's context; requireContext throws if the
 * fragment is detached.
 */
package st.babyli.babylist.ui.fragment

import android.content.Intent
import android.view.View
import st.babyli.babylist.feature.registry.RegistrySetupActivity

class OpenRegistrySetupClickListener(private val fragment: DebugFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.startActivity(
            Intent(fragment.requireContext(), RegistrySetupActivity::class.java),
        )
    }
}
