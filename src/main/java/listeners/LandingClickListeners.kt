package listeners

import android.view.View
import st.babyli.babylist.feature.landing.LandingActivity

/** The landing screen's primary button: sign up. */
class LandingClickListener(private val activity: LandingActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.signUp()
    }
}

/** The landing screen's secondary button: log in. */
class LandingClickListenerSecond(private val activity: LandingActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.logIn()
    }
}

/** The landing screen's tertiary button: find someone's registry. */
class LandingClickListenerThird(private val activity: LandingActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.findRegistry()
    }
}

/** The landing screen's debug button: the debug menu. */
class LandingClickListenerFourth(private val activity: LandingActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.openDebugMenu()
    }
}
