package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/** Hands a link or a message to the device: the clipboard, the share sheet, a text message, an email. */
class ShareLauncher(private val context: Context) {
    fun copyLink(url: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(url, url))
    }

    fun shareText(text: String) = start(
        Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null),
    )

    fun sendTextMessage(text: String) = start(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", text))

    fun sendEmail(text: String) = start(ShareIntent.createEmailIntent(context, subject = null, body = text))

    // A device with no app for the intent leaves the sheet as it is.
    private fun start(intent: Intent) {
        runCatching { context.startActivity(intent) }.onFailure { Timber.d(it) }
    }
}
