package unnamed

import android.view.View
import st.babyli.babylist.ui.view.ValidationEditText

/**
 * A tap on a disabled field's input: it cannot take focus, so the tap goes to the field's own
 * click listener.
 */
class DisabledClickListener(private val view: ValidationEditText) : View.OnClickListener {
    override fun onClick(v: View) {
        view.callOnClick()
    }
}
