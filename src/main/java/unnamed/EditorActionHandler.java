/*
 * On any editor action from the text field, calls toggleSuggestions(false) on the owning fragment
 * and moves focus to the second address input. It returns true so the action counts as handled.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final EditRegistryAddressFragment owner;
    public final TextFieldBinding binding;

    public EditorActionHandler(final EditRegistryAddressFragment ownerType, final TextFieldBinding binding) {
        this.owner = ownerType;
        this.binding = binding;
    }

    @Override
    public final boolean onEditorAction(final TextView v, final int i, final KeyEvent keyEvent) {
        owner.toggleSuggestions(false);
        binding.getAddress2Input().getEditText().requestFocus();
        return true;
    }
}
