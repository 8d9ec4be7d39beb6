package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.ui.activity.BasicCircuitActivity
import com.slack.circuit.runtime.screen.Screen

/**
 * The screen a deep link resolved to, opened on its own in BasicCircuitActivity.
 */
data class DeeplinkDestination(
    val screen: Screen,
) : DeeplinkNavigator.NavigationDestination {
    override fun createIntent(context: Context): Intent = BasicCircuitActivity.createIntent(context, screen)
}
