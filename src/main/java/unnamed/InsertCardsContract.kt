package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import com.slack.circuit.runtime.screen.PopResult

/**
 * Starts a menu flow (such as ordering insert cards) and reads what it ended with: MenuActivity
 * hands its screen's result back with RESULT_OK under the "pop_result" extra; anything else is null.
 */
class InsertCardsContract : ActivityResultContract<DeeplinkNavigator.NavigationDestination, PopResult?>() {
    override fun createIntent(context: Context, input: DeeplinkNavigator.NavigationDestination): Intent =
        input.createIntent(context)

    override fun parseResult(resultCode: Int, intent: Intent?): PopResult? =
        if (resultCode == Activity.RESULT_OK && intent != null) {
            IntentCompat.getParcelableExtra(intent, "pop_result", PopResult::class.java)
        } else {
            null
        }
}
