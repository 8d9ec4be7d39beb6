/*
 * On click, opens the system app-details settings page for the app that hosts the messaging
 * activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import zendesk.classic.messaging.MessagingActivity;

public final class OpenSettingsClickListener implements View.OnClickListener {
    public final MessagingActivity activity;

    public OpenSettingsClickListener(MessagingActivity messagingActivity) {
        this.activity = messagingActivity;
    }

    @Override
    public final void onClick(View view) {
        String[] names = MessagingActivity.y;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Context context = this.activity;
        // A package: URI built from the app's own package name points the settings screen at this
        // app; the null fragment adds nothing.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
