package unnamed;

import android.content.DialogInterface;
import android.view.View;

import st.babyli.babylist.ui.view.ValidationEditText;

// Checks the field on click: without an error the dialog is dismissed and the
// text is submitted, otherwise an error is shown and the dialog stays open.
public final class ValidationClickListener implements View.OnClickListener {
    public final ValidationEditText field;
    public final DialogInterface dialog;
    public final ChangeEvent callback;

    @Override
    public final void onClick(final View view) {
        // The dialog closes and the text is submitted only when validate() returns false; a true
        // result keeps the dialog open.
        if (!this.field.validate()) {
            ((androidx.appcompat.app.b)this.dialog).dismiss();
            this.callback.submitValue(this.field.getText(), true);
        }
        else {
            // Shows the string resource as the label, marks the background and moves focus back to
            // the field.
            this.field.updateLabel(this.callback.getString(R.string.error_message), true);
            this.field.updateBackground(true);
            this.field.requestFocus();
        }
    }

    public ValidationClickListener(final ValidationEditText field, final DialogInterface dialog, final ChangeEvent callback) {
        this.field = field;
        this.dialog = dialog;
        this.callback = callback;
    }
}
