package unnamed;

import android.os.Bundle;

public final class RatingBundleFactory implements sy1.a {
    public static StringBuilder buildMessage(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    @Override // unnamed.sy1.a
    public final sy1 c(Bundle bundle) {
        int i = bundle.getInt(rcd.a, -1);
        if (i == 0) {
            return tg8.g.c(bundle);
        }
        if (i == 1) {
            return qdc.e.c(bundle);
        }
        if (i == 2) {
            return MediaStarRating.g.c(bundle);
        }
        if (i == 3) {
            return prg.g.c(bundle);
        }
        IllegalArgumentErrors.throwIllegal(StringFormat.withPrefix(i, "Unknown RatingType: "));
        return null;
    }
}
