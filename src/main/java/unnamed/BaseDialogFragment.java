/*
 * Supplies the dialog this DialogFragment shows and passes cancel events on to an optional
 * listener. onCreateDialog returns a preassigned dialog if there is one. Otherwise it reuses an
 * AlertDialog, or builds an empty one once from the fragment's context. Callers who want their own
 * dialog must set dialog or alertDialog before the fragment asks for it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
    public Dialog dialog;
    public AlertDialog alertDialog;
    public DialogInterface.OnCancelListener cancelListener;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The listener is read once into a local, and a null listener means the cancel is ignored.
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        if (this.dialog == null) {
            this.h = false;
            // The AlertDialog is built only on the first call, and later calls return the same
            // instance.
            if (this.alertDialog == null) {
                // getContext() is null while the fragment is not attached, which is the case the
                // next check guards.
                Context context = getContext();
                Preconditions.checkNotNull(context);
                this.alertDialog = new AlertDialog.Builder(context).create();
            }
            return this.alertDialog;
        }
        return this.dialog;
    }
}
