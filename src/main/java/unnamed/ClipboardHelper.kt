/*
 * Copies text to the system clipboard as plain text with an optional label, then shows a short
 * confirmation toast on Android 12 and lower.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import st.babyli.babylist.R

class ClipboardHelper(@JvmField val context: Context) {

    fun copyToClipboard(text: String, label: String? = null) {
        // If the clipboard service can't be obtained as a ClipboardManager, nothing is copied and
        // no toast appears.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (clipboard != null) {
            val clip = ClipData.newPlainText(label, text)
            clipboard.setPrimaryClip(clip)

            // Only show a toast for Android 12 and lower.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
