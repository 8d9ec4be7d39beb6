/*
 * Dialog click listener that, for whichever button was pressed, asks the LoginActivity to show its
 * notice dialog and then dismisses the dialog that was clicked.
 */
package unnamed;

import android.content.DialogInterface;

import st.babyli.babylist.feature.login.LoginActivity;

public final class LoginDismissListener implements DialogInterface.OnClickListener {
    public final LoginActivity activity;

    public LoginDismissListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The notice dialog is requested before this dialog is dismissed. The button index i is
        // ignored.
        this.activity.showNoticeDialog();
        dialogInterface.dismiss();
    }
}
