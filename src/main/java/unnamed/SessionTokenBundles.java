/*
 * Reads a media session token from a bundle. It takes the nested bundle under the session-token
 * key, sets this class's loader so the parcel inside can be unpacked, and returns the data of the
 * ParcelImpl stored under key a.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

public final class SessionTokenBundles {
    public static VersionedParcelableData fromBundle(Bundle bundle) {
        try {
            Bundle tokenBundle = (Bundle) bundle.getParcelable("android.support.v4.media.session.SESSION_TOKEN2");
            if (tokenBundle != null) {
                tokenBundle.setClassLoader(SessionTokenBundles.class.getClassLoader());
                Parcelable parcelable = tokenBundle.getParcelable("a");
                if (!(parcelable instanceof ParcelImpl)) {
                } else {
                    return ((ParcelImpl) parcelable).a;
                }
                // Any result other than that data is null: a missing token bundle, a
                // non-ParcelImpl value, or any runtime exception, including this one, which the
                // catch below swallows.
                throw new IllegalArgumentException("Invalid parcel");
            }
        } catch (RuntimeException runtimeException) {
        }
        return null;
    }
}
