/*
 * Keeps the fragment only for its context and the binding only for its edit text, and reads both
 * when a click arrives.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Click listener that focuses the text field, moves the cursor to its end and shows the keyboard. */
public final class FocusAndShowKeyboardListener implements View.OnClickListener {
    public final TextFieldBinding binding;
    public final EditRegistryAddressFragment owner;

    public FocusAndShowKeyboardListener(EditRegistryAddressFragment owner, TextFieldBinding binding) {
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TextFieldBinding binding = this.binding;
        binding.editText.requestFocus();
        Editable text = binding.editText.getText();
        // Putting the selection at the text's length places the cursor after the last character,
        // and a null text falls back to position 0.
        binding.editText.setSelection(text == null ? 0
                : text.toString().length());
        // requireContext throws IllegalStateException when the fragment is not attached, so clicks
        // must arrive while owner is attached.
        Object service = this.owner.requireContext().getSystemService("input_method");
        ((InputMethodManager) service).toggleSoftInput(2, 1);
    }
}
