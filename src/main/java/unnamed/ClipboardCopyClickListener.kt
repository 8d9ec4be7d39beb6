/*
 * Click handler that copies the fragment's clipboardText with the deep_link_share string, then
 * gives haptic feedback.
 */
package unnamed

import android.view.View

class ClipboardCopyClickListener(private val fragment: AccountSettingsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.clipboardUtil.copyToClipboard(fragment.clipboardText, fragment.getString(R.string.deep_link_share))
        view.performHapticFeedback(0)
    }
}
