/*
 * On click, removes every entry from the injected SharedPreferences; apply() writes
 * asynchronously.
 */
package st.babyli.babylist.ui.fragment

import android.view.View

class ClearSharedPreferencesClickListener(private val fragment: DebugFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.sharedPreferences.edit().clear().apply()
    }
}
