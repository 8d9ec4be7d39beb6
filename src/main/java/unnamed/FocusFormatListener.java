/*
 * Focus listener for a pending review video item's input: when the input loses focus it hides the
 * keyboard using the context of that input's view, and gaining focus does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.text.NumberFormat;

public final class FocusFormatListener implements View.OnFocusChangeListener {
    public final PendingReviewMediaAdapter.VideoViewHolder holder;

    public FocusFormatListener(PendingReviewMediaAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            NumberFormat format = TextInputHelper.NUMBER_FORMAT;
            Context context = this.holder.binding.input.getContext();
            context.getClass();
            TextInputHelper.hideKeyboard(context);
        }
    }
}
