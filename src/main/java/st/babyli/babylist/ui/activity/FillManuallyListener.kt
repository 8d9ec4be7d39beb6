package st.babyli.babylist.ui.activity

import android.content.DialogInterface
import st.babyli.babylist.model.ExternalProduct

/** The user enters the item by hand: the add screen opens with the page's title and address. */
internal class FillManuallyListener(private val activity: BrowserActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val webView = activity.binding.webView
        activity.startForResult.launch(ExternalProduct(webView.title, webView.url, activity.addItemSource))
        dialog.dismiss()
    }
}
