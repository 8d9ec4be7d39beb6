/*
 * Supplies the fragment's dialog. A preset customDialog takes priority; otherwise a blank alert
 * dialog is built once from the host activity and cached. Cancel events go to an optional
 * listener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

// Shows the supplied dialog, or an empty alert dialog when none is set.
public class AlertDialogFragment extends DialogFragment {
    public Dialog customDialog = null;
    public AlertDialog alertDialog;
    public DialogInterface.OnCancelListener cancelListener = null;

    public AlertDialogFragment() {}

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        // Cancels are dropped silently when no listener is set.
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = this.customDialog;
        if (dialog == null) {
            // Reached only when customDialog is null; later calls return the cached alertDialog
            // instead of building a new one.
            setShowsDialog(false);
            if (this.alertDialog == null) {
                Activity activity = getActivity();
                lqc.h(activity);
                this.alertDialog = new AlertDialog.Builder(activity).create();
            }
            return this.alertDialog;
        }
        return dialog;
    }

    public AlertDialogFragment(int i) {}
}
