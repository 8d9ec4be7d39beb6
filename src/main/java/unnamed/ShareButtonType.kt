package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import st.babyli.babylist.R

/**
 * The kinds of button a share sheet offers (hosted events' share and invite screens). Each shows
 * its icon over its label; LinkCopied stands in for CopyLink once the link is on the clipboard.
 */
enum class ShareButtonType(@DrawableRes val iconRes: Int, @StringRes val labelRes: Int) {
    CopyLink(R.drawable.icon_copy, R.string.edit_registry_copy_link_cta),
    LinkCopied(R.drawable.icon_copy, R.string.edit_registry_link_copied_cta),
    ShareTo(R.drawable.ic_share_icon, R.string.share_button_share_to),
    Messages(R.drawable.ic_message_or_text_icon, R.string.share_button_messages),
    Email(R.drawable.icon_email, R.string.share_button_email),
    WhatsApp(R.drawable.ic_share_whatsapp, R.string.share_button_whatsapp),
}
