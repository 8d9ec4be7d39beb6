package unnamed

/**
 * Puts the picked text into the input and moves the cursor to its end.
 */
class TextFillListener(
    @JvmField val fragment: TextEntryFragment,
    @JvmField val binding: TextEntryBinding,
) : TextPicker.Listener {
    override fun onTextPicked(text: String) {
        val owner = fragment
        // textPicked is set before either setText call runs.
        owner.textPicked = true
        owner.textModel().setText(text)
        val inputBinding = binding
        inputBinding.input.setText(text)
        // text.length places the cursor after the last character, even for empty text.
        inputBinding.input.setSelection(text.length)
    }
}
