package unnamed

import android.app.Activity
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity

/**
 * Opens the app's bottom sheets over its activity, each from a key that builds the sheet's
 * fragment. While locked (an upgrade alert covers the screen) no sheet opens.
 */
class BottomSheetNavigator(private val activity: Activity) {

    /**
     * A sheet to open: each call builds a new fragment, shown under the key's text as its tag. Keys
     * are parcelable, so they can travel in a bundle.
     */
    interface Key : Parcelable {
        fun getInstance(): ResultNotifyingSheet
    }

    var locked: Boolean = false

    private val fragmentManager
        get() = (activity as FragmentActivity).supportFragmentManager

    /**
     * Opens the key's sheet in place of any sheet shown. Nothing opens while locked, nor once the
     * activity has saved its state (the fragment could not be committed).
     */
    fun navigate(key: Key) {
        if (locked || fragmentManager.isStateSaved) return
        close()
        key.getInstance().show(fragmentManager, key.toString())
    }

    /** Dismisses every sheet shown over the activity. */
    fun close() {
        fragmentManager.fragments
            .filterIsInstance<ResultNotifyingSheet>()
            .forEach { it.dismissAllowingStateLoss() }
    }
}
