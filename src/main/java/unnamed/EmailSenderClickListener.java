/*
 * Handles a dialog button press by reading the current user's email from the preference store's
 * user repository. When there is an email, a support-share intent is sent through a
 * DeeplinkNavigator built on the stored context. The dialog is dismissed in both cases.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import st.babyli.babylist.model.user.UserV3;

public final class EmailSenderClickListener implements DialogInterface.OnClickListener{
    public final PreferenceStore owner;

    public final Context context;

    public EmailSenderClickListener(PreferenceStore preferenceStore, Context context) {
        this.owner = preferenceStore;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.getClass();
        UserV3 user = owner.userRepository.getUser();
        // A missing user and a user without an email both leave string null, so no intent is sent.
        String string = user == null ? null : user.getEmail();
        if (string != null) {
            DeeplinkNavigator deeplinkNavigator = new DeeplinkNavigator(this.context);
            ShareIntent shareIntent = new ShareIntent.SupportShare(string);
            deeplinkNavigator.send(shareIntent, null);
        }
        dialogInterface.dismiss();
    }
}
