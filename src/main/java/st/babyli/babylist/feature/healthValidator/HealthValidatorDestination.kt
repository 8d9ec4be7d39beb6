package st.babyli.babylist.feature.healthValidator

import android.content.Context
import android.content.Intent
import st.babyli.babylist.ui.activity.BasicCircuitActivity
import unnamed.DeeplinkNavigator

/**
 * Opens the insurance check ([HealthValidatorScreen]) in a Circuit host activity, with the state
 * and insurance already chosen, if known.
 */
data class HealthValidatorDestination(
    val stateId: Int?,
    val insuranceId: Int?,
) : DeeplinkNavigator.NavigationDestination {
    override fun createIntent(context: Context): Intent =
        BasicCircuitActivity.createIntent(context, HealthValidatorScreen(stateId, insuranceId))
}
