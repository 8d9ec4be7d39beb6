/*
 * Sets custom activity transitions from an EnterAnimation: enterAnim plays when the activity opens
 * and exitAnim when it closes, and a 0 resource leaves the other side unanimated. Null input or
 * older Android versions change nothing.
 */
package unnamed

import android.app.Activity
import android.os.Build

fun overrideTransition(activity: AppActivity, enterAnimation: EnterAnimation?) {
    if (enterAnimation == null) return
    // Use overrideActivityTransition only on Android 14+
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        activity.overrideActivityTransition(
            Activity.OVERRIDE_TRANSITION_OPEN,
            enterAnimation.enterAnim,
            0
        )
        activity.overrideActivityTransition(
            Activity.OVERRIDE_TRANSITION_CLOSE,
            0,
            enterAnimation.exitAnim
        )
    }
}
