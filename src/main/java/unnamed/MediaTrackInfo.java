/*
 * Reads a track's duration from its MediaFormat and, as a cri, returns tbj.b.get().D() from zza.
 */
package unnamed;

import android.media.MediaFormat;

import java.util.List;

public final class MediaTrackInfo implements cri {

    public static final int NO_TRACK = 0;

    public static long getTrackDurationUs(fyg trackGroupInfo) {
        // trackGroupInfo.a.b is only null-checked here; getClass throws NullPointerException when
        // it is null.
        trackGroupInfo.a.b.getClass();
        tva mediaSource = trackGroupInfo.a;
        int i = trackGroupInfo.g;
        MediaFormat trackFormat = mediaSource.a.getTrackFormat(i);
        long j = -1;
        // Without a "durationUs" key, the result is -1.
        if (trackFormat.containsKey("durationUs")) {
            j = trackFormat.getLong("durationUs");
        }
        return Math.min(Long.MAX_VALUE, j);
    }

    @Override // unnamed.cri
    public Object zza() {
        List list = kri.a;
        return tbj.b.get().D();
    }
}
