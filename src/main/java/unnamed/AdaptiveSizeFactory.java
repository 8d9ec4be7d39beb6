/*
 * Builds the per-track info list for one format group and marks which video formats fit the
 * viewport held by the shared presenter factory. A first pass fits each sized format to the
 * viewport at its own aspect ratio and keeps the smallest pixel count among formats that cover at
 * least 98% of that fitted size. A second pass wraps every format, whether or not it has a size,
 * in a VideoTrackInfo with its support value, the group's config value and whether it stays within
 * that pixel limit.
 */
package unnamed;

import android.graphics.Point;
import kotlinx.collections.immutable.ImmutableList;

public final class AdaptiveSizeFactory implements ContextHolder.CartOffersPresenterProvider.Factory {
    public final int[] config;
    public final ContextHolder.PresenterFactory trackIndices;

    public AdaptiveSizeFactory(ContextHolder.PresenterFactory presenterFactory, int[] values) {
        this.trackIndices = presenterFactory;
        this.config = values;
    }

    @Override
    public final ReadOnlyCollection createTracks(int groupIndex, FormatGroup formatGroup, int[] formatSupport) {
        // config must have an entry for every group index passed in, and that value is given
        // unchanged to each track of the group.
        int groupConfig = this.config[groupIndex];
        ContextHolder.PresenterFactory presenterFactory = this.trackIndices;
        int viewportWidth = presenterFactory.viewportWidth;
        int viewportHeight = presenterFactory.viewportHeight;
        boolean orientationMayChange = presenterFactory.viewportOrientationMayChange;
        int maxPixels;
        // Integer.MAX_VALUE in either viewport dimension means there is no viewport limit, so
        // maxPixels stays at MAX_VALUE and every track is marked as within the viewport.
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            for (int index = 0; index < formatGroup.length; index++) {
                ExtractorOutput format = formatGroup.formats[index];
                int width = format.width;
                int height = format.height;
                if (width > 0 && height > 0) {
                    int maxHeight;
                    int maxWidth;
                    // Swap the viewport bounds when the format and the viewport differ in orientation
                    if (orientationMayChange && (width > height ? 1 : 0) != (viewportWidth > viewportHeight ? 1 : 0)) {
                        maxHeight = viewportWidth;
                        maxWidth = viewportHeight;
                    } else {
                        maxWidth = viewportWidth;
                        maxHeight = viewportHeight;
                    }
                    // Cross-multiplying compares aspect ratios without dividing. A 1920x1080
                    // format in a 1280x720 viewport gives 1920*720 = 1080*1280, so the width is
                    // pinned to 1280 and the height comes from dividing 1080*1280 by 1920.
                    int scaledWidth = width * maxHeight;
                    int scaledHeight = height * maxWidth;
                    Point point;
                    if (scaledWidth >= scaledHeight) {
                        point = new Point(maxWidth, CrcTables.divide(scaledHeight, width));
                    } else {
                        point = new Point(CrcTables.divide(scaledWidth, height), maxHeight);
                    }
                    int formatWidth = format.width;
                    int pixels = formatWidth * height;
                    // The 0.98 factor lets formats slightly smaller than the fitted size qualify.
                    // The smallest qualifying pixel count becomes the limit, so larger formats are
                    // later marked as exceeding it.
                    if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                        maxPixels = pixels;
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        ImmutableList.Marker marker = ImmutableList.MARKER;
        ImmutableList.Builder builder = new ImmutableList.Builder<>();
        for (int index = 0; index < formatGroup.length; index++) {
            ExtractorOutput format = formatGroup.formats[index];
            int width = format.width;
            int height;
            int pixels;
            // A width or height of -1 gives a pixel count of -1. Such a format is only accepted
            // when there is no viewport limit.
            if (width != -1 && (height = format.height) != -1) {
                pixels = width * height;
            } else {
                pixels = -1;
            }
            boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixels != -1 && pixels <= maxPixels;
            builder.add(new ContextHolder.VideoTrackInfo(groupIndex, formatGroup, index, presenterFactory, formatSupport[index], groupConfig, withinViewport));
        }
        return builder.build();
    }
}
