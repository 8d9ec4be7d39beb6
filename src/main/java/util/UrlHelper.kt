package util

import android.util.Patterns

/** Web addresses in text the user shares or types. */
class UrlHelper {
    companion object {
        /**
         * The first web address in the text (shared text often wraps the link in a sentence); the
         * trimmed text itself when none is found; "" for no text.
         */
        fun extractUrl(text: String?): String {
            if (text == null) return ""
            val matcher = Patterns.WEB_URL.matcher(text)
            return if (matcher.find()) matcher.group() else text.trim()
        }
    }
}
