/*
 * Navigation destination that opens HelloBabyBoxScreen inside BasicCircuitActivity. Being a
 * singleton, every HelloBabyBoxLaunch equals every other and returns the same fixed hash code,
 * which keeps equals and hashCode consistent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.hbb.HelloBabyBoxScreen
import st.babyli.babylist.ui.activity.BasicCircuitActivity

object HelloBabyBoxLaunch : DeeplinkNavigator.NavigationDestination {
    override fun createIntent(context: Context): Intent {
        return BasicCircuitActivity.IntentFactory.createIntent(context, HelloBabyBoxScreen)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is HelloBabyBoxLaunch
    }

    override fun hashCode(): Int {
        return -1197818831
    }

    override fun toString(): String {
        return "HelloBabyBox"
    }
}
