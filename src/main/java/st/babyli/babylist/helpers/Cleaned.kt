package st.babyli.babylist.helpers

import android.text.Html

/**
 * The text as plain words for a dialog: HTML markup and entities the API may send are turned
 * into plain text, and surrounding whitespace is dropped.
 */
fun String.cleaned(): String =
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString().trim()
