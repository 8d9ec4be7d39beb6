package unnamed;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds a text input layout and its dropdown view.
 */
public final class DropdownViews {
    public final TextInputLayout inputLayout;
    public final AutoCompleteTextView dropdown;

    public DropdownViews(TextInputLayout inputLayout, AutoCompleteTextView dropdown) {
        this.inputLayout = inputLayout;
        this.dropdown = dropdown;
    }
}
