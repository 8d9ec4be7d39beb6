/*
 * Handles a toggle for TransferLinkFragment: only when the button becomes checked does it send an
 * UpdateSave navigation action carrying true and a saved-popup string resource.
 */
package unnamed;

import android.widget.CompoundButton;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final TransferLinkFragment fragment;

    public CheckedChangeHandler(TransferLinkFragment transferLinkFragment) {
        this.fragment = transferLinkFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Null-checks the button. Unchecking sends nothing.
        compoundButton.getClass();
        if (z) {
            this.fragment.sendNavigation(new BaseNavFragment.NavAction.UpdateSave(true, R.string.popup_saved_text));
        }
    }
}
