package st.babyli.babylist.ui.activity

import android.content.DialogInterface

/** Tries reading the product from the page once more. */
internal class RetryListener(private val activity: BrowserActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.startProductScrape()
        dialog.dismiss()
    }
}
