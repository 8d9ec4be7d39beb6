/*
 * Media source for one sample file identified by a SourceSpec's uri. The constructor builds
 * everything up front. It makes a MediaItem holding the spec as its only subtitle entry, a sample
 * format from the spec's mime type and labels, a data spec for the uri, and a fixed
 * StaticTimeline. prepareSourceInternal stores the transfer listener and publishes that timeline.
 * createPeriod builds a SingleSampleMediaPeriod from the stored parts, and releasePeriod releases
 * that period's loader.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SingleUrlMediaSource extends BaseMediaSource {

    public TransferEventListener transferListener;

    public final UpstreamDataSource.Factory dataSourceFactory;

    public final long durationUs;

    public final SeekTable loadErrorHandlingPolicy;

    public final boolean chunklessPreparation;

    public final MediaItem mediaItem;

    public final ExtractorOutput format;

    public final MediaSourceItem dataSpec;

    public final StaticTimeline timeline2;

    public SingleUrlMediaSource(
            MediaItem.SourceSpec mediaItem,
            DefaultUpstreamDataSource.Factory dataSourceFactory,
            SeekTable loadErrorHandlingPolicy) {
        this.dataSourceFactory = dataSourceFactory;
        this.durationUs = -9223372036854775807L;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.chunklessPreparation = true;

        MediaItem.ClippingProperties.Builder clippingBuilder =
                new MediaItem.ClippingProperties.Builder();

        MediaItem.DrmConfiguration.Builder drmConfigurationBuilder =
                new MediaItem.DrmConfiguration.Builder();

        final List list = Collections.EMPTY_LIST;
        final ImmutableArrayList subtitles2 = ImmutableArrayList.EMPTY;

        MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;

        // uri is Uri.EMPTY, which is not null, so the local configuration below is built with an
        // empty uri.
        Uri uri = Uri.EMPTY;

        // The media id is the spec's uri as a string.
        String id = mediaItem.uri.toString();
        id.getClass();

        // The spec becomes the item's single subtitle configuration.
        ImmutableSequence subtitles = ImmutableSequence.copyOf(ImmutableSequence.of(mediaItem));

        // A license uri requires a DRM scheme, and a DRM configuration is built only when a scheme
        // exists.
        Checks.checkState(drmConfigurationBuilder.licenseUri == null || drmConfigurationBuilder.scheme != null);
        MediaItem.LocalConfiguration localConfiguration = uri != null
                ? new MediaItem.LocalConfiguration(
                        uri,
                        null,
                        drmConfigurationBuilder.scheme != null
                                ? new MediaItem.DrmConfiguration(drmConfigurationBuilder)
                                : null,
                        null,
                        list,
                        null,
                        subtitles,
                        null)
                : null;

        this.mediaItem = new MediaItem(
                id,
                new MediaItem.ClippingSettings(clippingBuilder),
                localConfiguration,
                new MediaItem.LiveConfiguration(
                        -9223372036854775807L,
                        -9223372036854775807L,
                        -9223372036854775807L,
                        -3.4028235E38F,
                        -3.4028235E38F),
                MediaMetadata.EMPTY,
                requestMetadata);

        ExtractorOutput.Builder formatBuilder = new ExtractorOutput.Builder();
        // A missing mime type falls back to text/x-unknown. Language, flags, label and id are
        // copied as given, null included.
        formatBuilder.sampleMimeType =
                mediaItem.mimeType == null ? "text/x-unknown" : mediaItem.mimeType;
        formatBuilder.language = mediaItem.language;
        formatBuilder.selectionFlags = mediaItem.selectionFlags;
        formatBuilder.roleFlags = mediaItem.roleFlags;
        formatBuilder.label = mediaItem.label;
        formatBuilder.id = mediaItem.id;
        format = new ExtractorOutput(formatBuilder);

        Map mHttpRequestHeaders = Collections.EMPTY_MAP;

        Uri uri2 = mediaItem.uri;
        Checks.checkNotNull(uri2, "The uri must be set.");
        // The data spec reads from the spec's uri, with no request headers.
        dataSpec = new MediaSourceItem(
                uri2,
                1,
                null,
                mHttpRequestHeaders,
                0L,
                -1L,
                null,
                1);

        // Built once and published again by every prepare. It carries this source's media item.
        this.timeline2 = new StaticTimeline(
                -9223372036854775807L,
                -9223372036854775807L,
                -9223372036854775807L,
                -9223372036854775807L,
                0L,
                0L,
                true,
                false,
                false,
                null,
                this.mediaItem,
                null);
    }

    @Override
    public final MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    public final MediaPeriod createPeriod(
            MediaSource.MediaSourceFactoryRef id, Allocator allocator, long startPositionUs)
    {

        // Each period gets its own event dispatcher for the given period id.
        final MediaSourceEventListener.ListenerList eventDispatcher = createEventDispatcher(id);

        // transferListener stays null until prepareSourceInternal runs, so a period created before
        // that receives null.
        return new SingleSampleMediaPeriod(
                dataSpec,
                dataSourceFactory,
                transferListener,
                format,
                durationUs,
                loadErrorHandlingPolicy,
                eventDispatcher,
                chunklessPreparation);
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
    }

    /**
     * Expects a period made by createPeriod; any other MediaPeriod fails the cast.
     */
    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        ((SingleSampleMediaPeriod) mediaPeriod).loader.release(null);
    }

    @Override
    public final void prepareSourceInternal(TransferEventListener mediaTransferListener) {
        // Stored before the timeline is published, so periods created after prepare get the
        // listener.
        transferListener = mediaTransferListener;
        refreshSourceInfo(timeline2);
    }

    @Override
    public final void releaseSourceInternal() {
    }
}
