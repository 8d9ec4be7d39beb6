// Stand-in for Play services analytics' campaign receiver
// (com.google.android.gms.analytics.CampaignTrackingReceiver), which the registry does not serve.
// It receives the install-referrer broadcast and records nothing.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class CampaignTrackingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
