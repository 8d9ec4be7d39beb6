package unnamed

import st.babyli.babylist.ui.view.ValidationEditText

/**
 * Listener that applies the amount typed into [FormBinding.inputField] once it lies between 1 and
 * 10000.
 */
class ManualPriceListener(val binding: FormBinding, val fragment: GroupGiftFragment) : ValidationEditText.TextChangeListener {
  override fun onTextChange(newText: String) {
    // Parses the field's current text and ignores newText.
    val input = CurrencyFormatter.parseAmount(binding.inputField.text)
    // Both bounds are inclusive: 1 and 10000 apply, while 0.5 or 10000.01 are ignored.
    if (input >= 1.0 && input <= 10000.0) {
      fragment.updateGoalText(input)
      binding.inputField.onTapDoubleTap()
    }
  }
}
