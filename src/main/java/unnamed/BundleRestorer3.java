/*
 * Rebuilds a StarRating from a Bundle, and provides a static helper that throws a
 * GeneralSecurityException whose message joins a prefix and two values.
 */
package unnamed;

import android.os.Bundle;

import java.security.GeneralSecurityException;

public final class BundleRestorer3 implements Bundleable.Creator {
    public static void throwSecurityException(String prefix, Object first, Object second) throws GeneralSecurityException {
        throw new GeneralSecurityException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // The stored type must be 2, and a missing type reads as -1, so ensureTrue gets false for
        // any other bundle.
        ZipStreamReader.ensureTrue(bundle.getInt(RatingBundleKeys.TYPE, -1) == 2);
        int maxStars = bundle.getInt(StarRating.FIELD_MAX_STARS, 5);
        float rating = bundle.getFloat(StarRating.FIELD_STAR_RATING, -1.0f);
        // -1.0f marks an absent rating, so a bundle holding only max stars 5 yields the unrated
        // StarRating(5).
        return rating == -1.0f ? new StarRating(maxStars) : new StarRating(maxStars, rating);
    }
}
