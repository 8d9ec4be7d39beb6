/*
 * Launches image capture into the given Uri and reports success as a Boolean taken from the result
 * code.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

class TakePictureContract : ResultContract<Uri, Boolean>() {
    /**
     * Read and write URI grants let the camera app write to the caller's output location.
     */
    override fun createIntent(context: Context, input: Uri): Intent =
        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, input)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

    /**
     * Returns null for every input, so no synchronous result is offered.
     */
    override fun getSynchronousResult(
        context: Context,
        input: Uri
    ): ResultContract.SyncResult<Boolean>? = null

    /**
     * Only RESULT_OK counts as success, and the result intent is not read, since the image goes to
     * the output Uri.
     */
    override fun parseResult(
        intent: Intent?,
        resultCode: Int
    ) = resultCode == Activity.RESULT_OK
}
