/*
 * On click, clears the debug local data held by the fragment's repository.
 */
package st.babyli.babylist.ui.fragment

import android.view.View

class ClearDebugDataClickListener(private val fragment: DebugFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.debugLocalDataRepo.clear()
    }
}
