/*
 * Hides the soft keyboard when the watched view loses focus, using the context of the bound
 * holder's input field; gaining focus does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class FocusHideKeyboardListener implements View.OnFocusChangeListener {
    public final PendingReviewMediaAdapter.PhotoViewHolder binding;

    public FocusHideKeyboardListener(PendingReviewMediaAdapter.PhotoViewHolder binding) {
        this.binding = binding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            Context context = this.binding.binding.input.getContext();
            TextInputHelper.hideKeyboard(context);
        }
    }
}
