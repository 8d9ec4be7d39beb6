package unnamed

import android.content.Context
import android.content.DialogInterface
import java.net.URI

/**
 * The error dialog's "more details" button for a failed request: it opens the error report to
 * support (ShareIntent.Error) with the request's address and the answer's status code.
 */
class ErrorDialogDetailsListener(
    private val context: Context,
    private val uri: URI,
    private val code: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        DeeplinkNavigator(context).startActivity(ShareIntent.Error(uri.toString(), code), null)
    }
}
