/*
 * Returns the package that owns a known string resource, or the context's own package name when
 * that resource lookup throws NotFoundException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class AppPackageResolver {
    public static String resolvePackageName(Context context) {
        try {
            return context.getResources().getResourcePackageName(R.string.common_google_play_services_notification_ticker);
        } catch (Resources.NotFoundException unused) {
            return context.getPackageName();
        }
    }
}
