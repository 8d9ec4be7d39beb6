/*
 * Closes the dialog whose button was tapped, whichever button it was.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public DialogDismissClickListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is not read, so every button dismisses.
        dialogInterface.dismiss();
    }
}
