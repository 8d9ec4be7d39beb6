/*
 * Relays each click to the listener held in the input box's g field, doing nothing when that field
 * is null.
 */
package unnamed;

import android.view.View;

import zendesk.classic.messaging.ui.InputBox;

public final class InputBoxClickForwarder implements View.OnClickListener {
    public final InputBox inputBox;

    public InputBoxClickForwarder(InputBox InputBox) {
        this.inputBox = InputBox;
    }

    @Override
    public final void onClick(View view) {
        // The field is read at click time, so a listener set after construction still receives
        // clicks.
        View.OnClickListener onClickListener = this.inputBox.g;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
