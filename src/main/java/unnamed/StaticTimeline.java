/*
 * Serves a media timeline that exposes one period and one window, with every value fixed at
 * construction. Period lookups compare against the shared PERIOD_UID by identity, and period fills
 * reuse it as the uid. Window fills copy the stored fields into the passed Window after projecting
 * the position. Each method that takes an index accepts only 0, through checkIndex with a bound of
 * 1.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

// Timeline with exactly one period and one window.
public final class StaticTimeline extends Timeline {
    public static final Object PERIOD_UID = new Object();
    public final long windowStartTimeUs;
    public final long defaultPositionUs;
    public final long periodDurationUs;
    public final long windowDurationUs;
    public final long positionInPeriodUs;
    public final long positionUs;
    /**
     * Holds the same unset-time marker that m uses when a projected position leaves the window,
     * and it is passed to every window fill.
     */
    public final long placeholderDurationUs = -9223372036854775807L;
    public final boolean isDynamic;
    public final boolean isSeekable;
    public final boolean isPlaceholder;
    public final Object manifest;
    public final MediaItem mediaItem;
    public final MediaItem.LiveConfiguration liveConfiguration;

    static {
        MediaItem.b.a clippingBuilder = new MediaItem.b.a();
        MediaItem.d.a clippingConfiguration = new MediaItem.d.a();
        List list = Collections.EMPTY_LIST;
        ImmutableArrayList emptyList = ImmutableArrayList.EMPTY;
        MediaItem.g defaultValue = MediaItem.g.c;
        Uri emptyUri = Uri.EMPTY;

        Preconditions2.checkState((clippingConfiguration.b == null) || (clippingConfiguration.a != null));
        if (emptyUri != null) {
            Object value = ((MediaItem.f) null).i;
            MediaItem.d configuration = clippingConfiguration.a != null ? new MediaItem.d(clippingConfiguration) : null;
            new MediaItem.f(emptyUri, null, configuration, null, list, null, emptyList, null);
        }
        Object defaultField = MediaItem.g_3;

        new MediaItem.c(clippingBuilder);

        Object liveField = ((MediaItem.LiveConfiguration) null).f;

        MediaDetails details = MediaDetails.DEFAULT;
    }

    public StaticTimeline(long windowStartTimeUs, long defaultPositionUs, long periodDurationUs, long windowDurationUs, long positionInPeriodUs, long positionUs, boolean isDynamic, boolean isSeekable, boolean isPlaceholder, Manifest manifest, MediaItem mediaItem, MediaItem.LiveConfiguration liveConfiguration) {
        this.windowStartTimeUs = windowStartTimeUs;
        this.defaultPositionUs = defaultPositionUs;
        this.periodDurationUs = periodDurationUs;
        this.windowDurationUs = windowDurationUs;
        this.positionInPeriodUs = positionInPeriodUs;
        this.positionUs = positionUs;
        this.isDynamic = isDynamic;
        this.isSeekable = isSeekable;
        this.isPlaceholder = isPlaceholder;
        this.manifest = manifest;
        // A null media item fails here with NullPointerException; manifest and liveConfiguration
        // are stored unchecked.
        mediaItem.getClass();
        this.mediaItem = mediaItem;
        this.liveConfiguration = liveConfiguration;
    }

    @Override
    public final int b(Object uid) {
        // Identity comparison means only the exact PERIOD_UID object maps to period 0; any other
        // object, even one equal by equals(), gives -1.
        return (PERIOD_UID == uid) ? 0 : -1;
    }

    @Override
    public final Timeline.Period f(int index, Timeline.Period period, boolean withUid) {
        Preconditions2.checkIndex(index, 1);
        // The uid is set only when withUid is true; otherwise it is null.
        Object o = withUid ? PERIOD_UID : null;

        period.getClass();

        // The offset is the negated position in the period: positionInPeriodUs = 2_000_000 yields
        // -2_000_000. The period is given no ad groups.
        long offsetUs = -this.positionInPeriodUs;

        AdGroups adGroups = AdGroups.NONE;

        period.i(null, o, 0, this.periodDurationUs, offsetUs, adGroups, false);
        return period;
    }

    @Override
    public final int h() {
        return 1;
    }

    @Override
    public final Object l(int index) {
        Preconditions2.checkIndex(index, 1);
        return PERIOD_UID;
    }

    @Override
    public final Timeline.Window m(int index, Timeline.Window window, long projectionUs) {
        Preconditions2.checkIndex(index, 1);

        // Project the default position forward, unset when it leaves the window.
        long position = this.positionUs;
        // Example: positionUs 1_000_000 with projectionUs 500_000 and windowDurationUs 1_200_000
        // gives 1_500_000, which is past the window, so the position becomes unset. Non-seekable,
        // placeholder and zero-projection cases keep positionUs as it is, and an unset window
        // duration unsets the position as well.
        if (this.isSeekable && !this.isPlaceholder && projectionUs != 0) {
            if (this.windowDurationUs != -9223372036854775807L) {
                position += projectionUs;
                if (position > this.windowDurationUs) {
                    position = -9223372036854775807L;
                }
            } else {
                position = -9223372036854775807L;
            }
        }

        Object uid = Timeline.Window.N;

        // The passed Window is filled through b and the same object is returned, so it carries
        // these values until its next fill.
        window.b(uid, this.mediaItem, this.manifest, this.windowStartTimeUs, this.defaultPositionUs, this.placeholderDurationUs, this.isDynamic, this.isSeekable, this.liveConfiguration, position, this.windowDurationUs, 0, 0, this.positionInPeriodUs);

        return window;
    }

    @Override
    public final int o() {
        return 1;
    }
}
