/*
 * Broadcast receiver that hands each intent it receives to two SDK receivers in turn: Tune's
 * tracker first, then the Google Analytics campaign receiver, both created fresh for every
 * broadcast.
 */
package st.babyli.babylist.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.tune.TuneTracker;

public class AnalyticsReceiver extends BroadcastReceiver {
    public AnalyticsReceiver() {}

    // Forwards the broadcast to both SDK receivers.
    @Override
    public void onReceive(Context context, Intent intent) {
        new TuneTracker().onReceive(context, intent);
        new CampaignTrackingReceiver().onReceive(context, intent);
    }
}
