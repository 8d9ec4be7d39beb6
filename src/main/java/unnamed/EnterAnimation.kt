package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.R

/**
 * How an activity opened through the navigator comes in, and how it leaves when closed. It travels
 * to the activity in the "arg_animation" extra.
 */
@Parcelize
enum class EnterAnimation(val enterAnim: Int, val exitAnim: Int) : Parcelable {
    EnterFromRight(R.anim.enter_from_right, R.anim.exit_to_right),
    FadeIn(R.anim.fade_in, R.anim.fade_out),
    SlideBottomTop(R.anim.slide_bottom_top, R.anim.slide_top_bottom),
}
