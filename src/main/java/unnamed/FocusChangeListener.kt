/*
 * Recolors the edit text's underline on focus changes: primary color and a click when focus is
 * gained, hint color and a validation refresh when it is lost.
 */
package unnamed

import android.view.View
import st.babyli.babylist.R
import st.babyli.babylist.ui.view.ValidationEditText

class FocusChangeListener(
  val view: ValidationEditText
) : View.OnFocusChangeListener {
  override fun onFocusChange(v: View, hasFocus: Boolean) {
    val binding = view.binding
    when {
      hasFocus -> {
        binding.underline.setBackgroundColor(view.context.getColor(R.color.primaryColor))
        view.callOnClick()
      }

      else -> {
        binding.underline.setBackgroundColor(view.context.getColor(R.color.hintColor))
        view.refreshValidation()
      }
    }
  }
}
