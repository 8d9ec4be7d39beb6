/*
 * Opens the system document picker for any of the given MIME types with multiple selection on. The
 * result becomes a list of URIs with duplicates removed, in the order they were found.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class OpenMultipleDocumentsContract : ActivityResultContract<Array<String>, List<Uri>>() {
    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent(Intent.ACTION_OPEN_DOCUMENT)
            .putExtra(Intent.EXTRA_MIME_TYPES, input)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            .setType("*/*")
    }

    /**
     * No synchronous result, so the picker is always launched.
     */
    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<List<Uri>>? = null

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
        // A cancelled or failed result gives an empty list, and so does a null intent at the end.
        if (resultCode != Activity.RESULT_OK) return emptyList()
        return intent?.run {
            // The linked set keeps insertion order and drops duplicates. If data is A and the clip
            // holds A and B, the result is [A, B].
            val resultSet = linkedSetOf<Uri>()
            data?.let {
                resultSet.add(it)
            }
            clipData?.let { clipData ->
                for (i in 0 until clipData.itemCount) {
                    // Clip items without a URI are skipped.
                    clipData.getItemAt(i).uri?.let {
                        resultSet.add(it)
                    }
                }
            }
            when {
                (clipData == null && resultSet.isEmpty()) -> emptyList()
                else -> ArrayList(resultSet)
            }
        } ?: emptyList()
    }
}
