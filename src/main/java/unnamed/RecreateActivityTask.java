/*
 * Recreates an activity unless it is already finishing. On API 28 and above it just calls
 * recreate. Below that, it needs relaunch hooks from ActivityLifecycleRegistry and a token and
 * record for the activity. It then registers lifecycle callbacks, posts a DelayedRunnable,
 * recreates (invoking the relaunch method reflectively on API 26 and 27) and posts an
 * ApplicationRestoreRunnable. Any other case, or a Throwable before the inner try, ends in a plain
 * recreate.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import java.lang.reflect.Method;

/**
 * Task for recreating activity.
 */
public final class RecreateActivityTask implements Runnable {

  /**
   * The activity to recreate.
   */
  public final Activity activity;

  /**
   * Creates new recreate task.
   *
   * @param activity The activity to recreate.
   */
  public RecreateActivityTask(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if (activity.isFinishing()) {
      return;
    }

    Handler handler = ActivityLifecycleRegistry.handler;
    Method relaunchMethod = ActivityLifecycleRegistry.relaunchMethod;

    if (Build.VERSION.SDK_INT >= 28) {
      activity.recreate();
      return;
    }
    // True on exactly API 26 and 27.
    boolean isPauseBeforeStopMissing = Build.VERSION.SDK_INT == Build.VERSION_CODES.O
        || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1;
    // On API 26 and 27 this path needs the reflective relaunch method; on other versions below 28
    // it is not required.
    if (!isPauseBeforeStopMissing || relaunchMethod != null) {
      if (ActivityLifecycleRegistry.relaunchTarget != null
          || ActivityLifecycleRegistry.relaunchFallback != null) {

        try {
          Object activityToken = ActivityLifecycleRegistry.activityTokens.get(activity);
          if (activityToken != null) {
            Object target = ActivityLifecycleRegistry.activityRecords.get(activity);
            if (target != null) {
              Application applicationToReset = activity.getApplication();
              ActivityLifecycleRegistry.ActivityCallbacks
                  activityCallbacks = new ActivityLifecycleRegistry.ActivityCallbacks(activity);
              applicationToReset.registerActivityLifecycleCallbacks(activityCallbacks);
              // Posted before the relaunch, so it runs on the handler only after this method has
              // returned.
              handler.post(new DelayedRunnable(activityCallbacks, activityToken));

              try {
                if (isPauseBeforeStopMissing) {
                  relaunchMethod.invoke(
                      target,
                      activityToken,
                      null,
                      null,
                      0,
                      false,
                      null,
                      null,
                      false,
                      false
                  );
                } else {
                  activity.recreate();
                }
              } finally {
                // In finally, so the restore step is posted even if the relaunch throws.
                handler.post(new ApplicationRestoreRunnable(applicationToReset, activityCallbacks));
              }
              // Returns here so a successful hooked relaunch is not followed by the fallback
              // recreate.
              return;
            }
          }
        } catch (Throwable t) {
          // Any failure falls through to a plain recreate below.
        }
      }
    }
    // Use normal activity recreation in fall-back.
    activity.recreate();
  }
}
