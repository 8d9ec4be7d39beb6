/*
 * A ReportingTask that, when executed, forwards an activity-created notice for one Activity to the
 * owner's ScionService, passing a filtered copy of the saved Bundle and the task's start time.
 */
package unnamed;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;

public final class ActivityCreatedTask extends ReportingTask {

    public final Activity activity;
    public final Bundle params;
    public final ActivityLifecycleBridge owner;

    public ActivityCreatedTask(ActivityLifecycleBridge callbacks, Bundle bundle, Activity activity) {
        super(callbacks.proxy, true);
        this.owner = callbacks;
        this.params = bundle;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        BaseBundle params = this.params;
        Bundle bundle;
        // Only the screen-service entry is copied into the new Bundle, and only when its value is
        // itself a Bundle; every other key is dropped, and a null input Bundle stays null.
        if (params != null) {
            bundle = new Bundle();
            if (params.containsKey("com.google.app_measurement.screen_service")) {
                Object obj2 = params.get("com.google.app_measurement.screen_service");
                if (obj2 instanceof Bundle) {
                    bundle.putBundle("com.google.app_measurement.screen_service", (Bundle) obj2);
                }
            }
        } else {
            bundle = null;
        }
        ScionService service = this.owner.proxy.service;
        ComponentChecks.verify(service);
        // The Activity is converted through ActivityInfo2.from before the call, and the start time
        // is the inherited startElapsedRealtime rather than the moment execute runs.
        service.onActivityCreatedByScionActivityInfo(ActivityInfo2.from(this.activity), bundle, this.startElapsedRealtime);
    }
}
