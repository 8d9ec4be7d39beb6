package unnamed

import android.content.Context
import android.content.Intent

/** A contract that passes an [Intent] through unchanged and wraps the returned data with its result code. */
class IntentContract : ActivityResultContractBase() {
  override fun createIntent(context: Context, input: Any?): Intent {
    // Any input other than an Intent throws ClassCastException.
    return input as Intent
  }

  override fun parseResult(intent: Intent?, resultCode: Int): ActivityResult {
    return ActivityResult(intent, resultCode)
  }
}
