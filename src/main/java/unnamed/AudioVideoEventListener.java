/*
 * Declares one listener type that merges four listener contracts and adds callbacks for audio and
 * video renderer lifecycle, input format changes, codec errors, decoder creation and release,
 * dropped frames and DRM session events. An implementation receives all of these through a single
 * object instead of registering separately with each source. The interface holds no state and
 * defines no order between its callbacks.
 */
package unnamed;

import android.os.Looper;

public interface AudioVideoEventListener extends ObservableContract.Listener, MediaEventDispatcher, BandwidthMeter.EventListener, DrmEventDispatcher {

    void onAudioEnabled(RendererCounters audioRendererEvent);
    void onAudioUnderrun(int bufferSize, long bufferSizeMs);
    void onVideoEnabled(RendererCounters videoRendererEvent);

    void onAudioInputFormatChanged(ExtractorOutput mediaLoadData, ReuseInfo format);
    void onVideoInputFormatChanged(ExtractorOutput mediaLoadData, ReuseInfo format);

    void onAudioError(Exception audioCodecException);
    void onVideoError(Exception videoCodecException);

    void onAudioDisabled(RendererCounters audioRendererEvent);
    void onVideoDisabled(RendererCounters videoRendererEvent);

    void onVideoSizeChanged(VideoDimensions videoSize);

    /**
     * Takes the same three parameters as onVideoDecoderInitialized, so an implementation can route
     * both through shared handling.
     */
    void onDecoderInitialized(long eventTime, String decoderName, long initializationDurationMs);
    void onDecoderCreated(String decoderName);
    void onDecoderReleased(String decoderName);

    void onRendererReady(ReportingOwner renderer, Looper looper);

    void onDrmSessionAcquired(ImmutableArrayList immutableArrayList, MediaSource.MediaSourceFactoryRef mediaPeriodIdRef);

    void onVideoFrameProcessingOffset(long frameAvailableToRenderUs);
    void onVideoDecoderInitialized(long eventTime, String decoderName, long initializationDurationMs);

    void onDroppedFrames(int droppedFrameCount, long millisSinceLastUpdate, long uptimeMs);

    void onAudioPositionAdvancing(int index, long endOfQueueStartTime);

    void release();

    void onDrmError(Exception drmSessionException);

    void onRenderedFirstFrame(Object renderersObject, long executionPoint);
}
