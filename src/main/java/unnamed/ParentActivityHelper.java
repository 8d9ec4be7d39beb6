/*
 * Resolves the parent activity of an activity for up navigation, first through the platform and
 * then through the manifest, either the parentActivityName attribute or the support meta-data key.
 * The intent it returns launches the parent as a main activity when that parent declares no parent
 * of its own, and otherwise targets the parent component directly.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.app.Activity;

public final class ParentActivityHelper {
  public static Intent getParentActivityIntent(Activity sourceActivity) {
    // A parent intent supplied by the platform takes precedence over the manifest lookup.
    Intent result = sourceActivity.getParentActivityIntent();
    if (result != null) {
      return result;
    }
    String parentName;
    try {
      parentName = getParentActivityName(
          sourceActivity, sourceActivity.getComponentName());
    } catch (PackageManager.NameNotFoundException e) {
      ErrorReporter.report(e);
      return null;
    }
    if (parentName == null) {
      return null;
    }

    ComponentName target = new ComponentName(sourceActivity, parentName);
    try {
      // A parent with no parent of its own is the top of the chain, so it gets a main-activity
      // intent instead of a bare component intent.
      if (getParentActivityName(sourceActivity, target) == null) {
        return Intent.makeMainActivity(target);
      }
      return new Intent().setComponent(target);
    } catch (PackageManager.NameNotFoundException e) {
      Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentName + "' in manifest");
      return null;
    }
  }

  /**
   * Unlike the overload above, it builds the parent in the given component's package and lets
   * lookup failures propagate to the caller.
   */
  public static Intent getParentActivityIntent(Activity context, ComponentName componentName)
      throws PackageManager.NameNotFoundException {
    String parentName = getParentActivityName(context, componentName);
    if (parentName == null) {
      return null;
    }
    final ComponentName target = new ComponentName(componentName.getPackageName(), parentName);
    if (getParentActivityName(context, target) == null) {
      return Intent.makeMainActivity(target);
    }
    return new Intent().setComponent(target);
  }

  public static String getParentActivityName(Context context, ComponentName componentName)
      throws PackageManager.NameNotFoundException {
    PackageManager pm = context.getPackageManager();
    // Different flag sets are passed depending on whether the device runs API 29 or later.
    ActivityInfo info = pm.getActivityInfo(componentName,
        Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072);

    // The manifest attribute wins over the meta-data entry.
    if (info.parentActivityName != null) {
      return info.parentActivityName;
    }

    if (info.metaData == null) {
      return null;
    }

    String parentActivity = info.metaData.getString("android.support.PARENT_ACTIVITY");
    if (parentActivity == null) {
      return null;
    }

    // A leading dot is relative to this context's package, so "pkg" with ".Home" yields
    // "pkg.Home".
    if (parentActivity.charAt(0) == '.') {
      parentActivity = context.getPackageName() + parentActivity;
    }
    return parentActivity;
  }

}
