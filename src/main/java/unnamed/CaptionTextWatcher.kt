/*
 * Pushes the edited caption into the pending review video after each edit, with all newlines
 * removed and outer whitespace trimmed; a null editable gives an empty caption.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import st.babyli.babylist.model.catalog.PendingReviewVideo

class CaptionTextWatcher(
    private val video: PendingReviewVideo
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val caption = (editable?.toString() ?: "").replace("\n", "").trim()
        video.setCaption(caption)
    }
}
