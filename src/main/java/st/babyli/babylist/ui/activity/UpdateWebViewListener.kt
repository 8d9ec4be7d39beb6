package st.babyli.babylist.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

/** Opens the system web view's store page so an outdated web view can be updated. */
internal class UpdateWebViewListener(private val activity: BrowserActivity, private val flags: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.webview"))
        intent.addFlags(flags)
        activity.startActivity(intent)
    }
}
