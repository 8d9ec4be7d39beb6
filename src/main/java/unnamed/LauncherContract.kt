package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import st.babyli.babylist.feature.registry.RegistryActivity
import com.slack.circuit.runtime.screen.PopResult

/**
 * Opens the registry from [AnalyticsEvents.EventLocation] and hands back the registry change
 * RegistryActivity sets as its result (extra "reg_item_activity_result"), or null when there is none.
 */
class LauncherContract : ActivityResultContract<AnalyticsEvents.EventLocation, RegistryChange?>() {
    override fun createIntent(context: Context, input: AnalyticsEvents.EventLocation): Intent =
        Intent(context, RegistryActivity::class.java).putExtra("event_location", input)

    override fun parseResult(resultCode: Int, intent: Intent?): RegistryChange? =
        if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra<PopResult>("reg_item_activity_result") as? RegistryChange else null
}
