/*
 * Defines an activity result contract that asks the system to create an openable CSV document with
 * a suggested file name. It turns the outcome into a Result: success carries the chosen Uri,
 * cancellation becomes an ExportFailure, and every other case is logged and becomes an
 * IllegalStateException.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

object CreateCsvDocumentContract : ActivityResultContract<Unit, Result<Uri>>() {

    override fun createIntent(
        context: Context,
        input: Unit,
    ): Intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
        // With the openable category, the returned Uri can be opened as a stream.
        addCategory(Intent.CATEGORY_OPENABLE)
        type = "text/csv"
        putExtra(Intent.EXTRA_TITLE, "example_thank_you_list.csv")
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Result<Uri> {
        return when (resultCode) {
            Activity.RESULT_OK -> {
                // RESULT_OK without data still counts as a failure and is logged.
                val uri = intent?.data

                if (uri != null) {
                    Result.success(uri)
                } else {
                    val exception = IllegalStateException("failed to create file")
                    Timber.e(exception)
                    Result.failure(exception)
                }
            }

            // Cancellation is not logged and uses its own exception type, so callers can tell it
            // apart from errors.
            Activity.RESULT_CANCELED -> {
                Result.failure(ExportFailure("Save cancelled by user"))
            }

            else -> {
                val message = "failed to create file"
                Timber.e(message)
                Result.failure(IllegalStateException(message))
            }
        }
    }
}
