package unnamed

import android.view.View
import st.babyli.babylist.ui.view.ValidationEditText

class FocusChangeListener(
  val view: ValidationEditText
) : View.OnFocusChangeListener {
  override fun onFocusChange(v: View, hasFocus: Boolean) {
    val binding = view.binding
    when {
      // Gaining focus recolours the indicator and fires the view's click listener.
      hasFocus -> {
        binding.indicatorView.setBackgroundColor(view.context.getColor(2131099782))
        view.callOnClick()
      }

      else -> {
        // Losing focus switches the colour and runs validation again.
        binding.indicatorView.setBackgroundColor(view.context.getColor(2131099690))
        view.refreshValidation()
      }
    }
  }
}
