/*
 * Writes the switch state into the App's isDebugEnabled flag, then asks the App to apply debug
 * mode to the hosting activity.
 */
package st.babyli.babylist.ui.fragment

import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import st.babyli.babylist.App

class AppDebugSwitchListener(private val fragment: DebugFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        // Both steps do nothing when the fragment has no context or the application context is not
        // an App.
        val context = fragment.context?.applicationContext as? App
        context?.isDebugEnabled = isChecked

        val app = fragment.context?.applicationContext as? App
        app?.let {
            it.updateDebugMode(fragment.activity as AppCompatActivity)
        }
    }
}
