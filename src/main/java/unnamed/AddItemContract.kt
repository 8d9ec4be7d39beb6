package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.slack.circuit.runtime.screen.PopResult

/**
 * Opens a registry route (add or edit an item) and hands back the registry change the registry
 * activity sets as its result (extra "reg_item_activity_result"), or null when there is none.
 */
class AddItemContract : ActivityResultContract<RegistryRoute, RegistryChange?>() {
    override fun createIntent(context: Context, input: RegistryRoute): Intent = input.createIntent(context)

    override fun parseResult(resultCode: Int, intent: Intent?): RegistryChange? =
        if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra<PopResult>("reg_item_activity_result") as? RegistryChange else null
}
