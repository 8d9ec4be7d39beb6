/*
 * String helpers: withPrefix places the prefix before the Uri's string form, and concat returns a
 * StringBuilder holding both strings so the caller can keep appending.
 */
package unnamed;

import android.net.Uri;

public final class UriStringUtil {
    public static String withPrefix(Uri uri, String prefix) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
