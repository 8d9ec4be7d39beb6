/*
 * Broadcast receiver that acts only on intents whose data URI names the com.google.android.gms
 * package. It clears the helper's failed result, posts message code 3 to the API manager's
 * handler, dismisses the update dialog if it is showing, and unregisters itself.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

public final class GooglePlayServicesUpdateReceiver extends BroadcastReceiver {
    /**
     * The context this receiver was registered on; null means it is not registered, so the
     * unregister step is skipped.
     */
    public Context registeredContext;
    public final UpdateDialogHolder holder;

    public GooglePlayServicesUpdateReceiver(UpdateDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // When the data URI is missing, str stays null, the equals check fails and the intent is
        // ignored.
        String str = null;
        if (data != null) {
            str = data.getSchemeSpecificPart();
        }
        if ("com.google.android.gms".equals(str)) {
            // The holder's listener and dialog are cast to concrete types; other types would throw
            // ClassCastException here.
            ResolutionHelper helper = ((UpdateListener) this.holder.listener).helper;
            helper.failedResult.set(null);
            Handler handler = ((ConnectionLifecycleHelper) helper).apiManager.handler;
            handler.sendMessage(handler.obtainMessage(3));
            Dialog alertDialog = (AlertDialog) this.holder.dialog;
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            // Synchronizing on this makes the read, unregister and clear of registeredContext
            // happen as one step against other synchronized users.
            synchronized (this) {
                Context context2 = this.registeredContext;
                if (context2 != null) {
                    context2.unregisterReceiver(this);
                }
                this.registeredContext = null;
            }
        }
    }
}
