package listeners

import android.app.Activity
import android.view.View

/** Closes [activity] (its close button). [kind] is the caller's case number; every case closes. */
class CloseClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
