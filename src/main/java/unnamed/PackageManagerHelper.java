/*
 * Turns a component of this app on or off through PackageManager and skips the change when the
 * component already has the requested state. Results are logged through WorkLogger at debug level.
 * Any Exception is caught and logged, so none reaches the caller.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public final class PackageManagerHelper {

    public static final String TAG = WorkLogger.makeTag("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class<?> componentClass, boolean enabled) {
        int i;
        int componentEnabledSetting2;
        String nextCallX = "disabled";
        try {
            componentEnabledSetting2 = context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, componentClass.getName()));
            // already in the requested state
            if (enabled == (componentEnabledSetting2 != 0 && componentEnabledSetting2 == 1)) {
                final String TAG2 = TAG;
                WorkLogger d = WorkLogger.get();

                String id = componentClass.getName();
                String str$2 = "Skipping component enablement for ".concat(id);

                d.debug(TAG2, str$2);
                return;
            }
            PackageManager packageManager = context.getPackageManager();
            i = 2;

            ComponentName componentName = new ComponentName(context, componentClass.getName());
            if (enabled) {
                i = 1;
            }
            // The new state is 1 (enabled) or 2 (disabled); flag 1 is DONT_KILL_APP, so the app
            // process keeps running.
            packageManager.setComponentEnabledSetting(componentName, i, 1);
            final String TAG2 = TAG;
            WorkLogger j = WorkLogger.get();

            StringBuilder sb = new StringBuilder();

            String name = componentClass.getName();
            sb.append(name);
            sb.append(" ");

            String str = enabled ? "enabled" : nextCallX;
            sb.append(str);
            String str$3 = sb.toString();

            j.debug(TAG2, str$3);

        } catch (Exception t) {
            final String TAG3 = TAG;
            WorkLogger level = WorkLogger.get();
            String runeTracker = componentClass.getName();

            if (enabled) {
                nextCallX = "enabled";
            }
            String b = runeTracker + "could not be " + nextCallX;

            // The failure is written through Log.d only when the logger's level is 3 (Log.DEBUG)
            // or lower.
            if (((WorkLogger.Impl) level).level <= 3) {
                Log.d(TAG3, b, t);
            }
        }
    }
}
