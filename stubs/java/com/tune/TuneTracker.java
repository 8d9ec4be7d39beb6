// Stand-in for the TUNE attribution SDK's install-referrer receiver (com.tune.TuneTracker), which
// the registry does not serve. It receives the broadcast and records nothing.
package com.tune;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class TuneTracker extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
