package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat

/**
 * Starts a registry flow's activity (a route such as the list of all registries or a registry's
 * creation) and reads the registry it ended on: the activities hand it back with RESULT_OK under
 * the "registry_activity_result" extra.
 */
class LaunchContract : ActivityResultContract<DeeplinkNavigator.NavigationDestination, LaunchResult>() {

    override fun createIntent(context: Context, input: DeeplinkNavigator.NavigationDestination): Intent =
        input.createIntent(context)

    override fun parseResult(resultCode: Int, intent: Intent?): LaunchResult {
        val registry = if (resultCode == Activity.RESULT_OK && intent != null) {
            IntentCompat.getParcelableExtra(intent, "registry_activity_result", RegistryItem::class.java)
        } else {
            null
        }
        val status = if (registry?.state == RegistryItem.RegistryItemState.CREATED) {
            LaunchResult.Status.Success
        } else {
            LaunchResult.Status.Failure
        }
        return LaunchResult(status, registry)
    }
}
