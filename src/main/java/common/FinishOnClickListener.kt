package common

import android.app.Activity
import android.view.View

/** Closes [activity] when the view is clicked. */
class FinishOnClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
