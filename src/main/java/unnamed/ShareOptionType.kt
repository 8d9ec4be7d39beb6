package unnamed

import androidx.annotation.StringRes
import st.babyli.babylist.R

/** A share sheet's button: its label; the copy button shows [LinkCopied] once the link is copied. */
enum class ShareOptionType(@StringRes val labelRes: Int) {
    CopyLink(R.string.share_option_copy_link),
    LinkCopied(R.string.share_option_link_copied),
    ShareTo(R.string.share_option_share_to),
    Messages(R.string.share_option_messages),
    Email(R.string.email),
}
