/*
 * Dialog button handler that sets the app_rater_should_suppress preference to true and then
 * cancels the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class RatingSuppressClickListener implements DialogInterface.OnClickListener {
    public final PreferencesStore owner;

    public RatingSuppressClickListener(PreferencesStore preferenceStore) {
        this.owner = preferenceStore;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.getClass();
        SharedPreferences.Editor edit = this.owner.getPreferences().edit();
        edit.putBoolean("app_rater_should_suppress", true);
        // apply() writes asynchronously, so the dialog is cancelled without waiting for the disk
        // write.
        edit.apply();
        dialogInterface.cancel();
    }
}
