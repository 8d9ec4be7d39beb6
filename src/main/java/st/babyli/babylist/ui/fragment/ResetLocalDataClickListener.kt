/*
 * Launches localDataRepo.clearAll on the fragment's lifecycle scope, so the work is cancelled if
 * the fragment is destroyed first.
 */
package st.babyli.babylist.ui.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ResetLocalDataClickListener(private val fragment: DebugFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.lifecycleScope.launch {
            fragment.localDataRepo.clearAll()
        }
    }
}
