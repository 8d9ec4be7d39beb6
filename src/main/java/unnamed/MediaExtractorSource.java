package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Allows sample frames to be read sequentially via an internal {@link MediaExtractor} instance.
 * Also provides rotation metadata associated with the frames.
 */
public final class MediaExtractorSource implements SampleSource {
    /**
     * The rotation metadata associated with frames.
     */
    public final int rotation;
    /**
     * Size of the media in bytes, or -1 if it could not be determined.
     */
    public final long length;
    public final MediaExtractor extractor;
    public final ExtractionCallback callback;

    /**
     * @param context  The context able to handle {@code Uri}s.
     * @param media    The identifier of the media to decompose into sample frames.
     * @param callback Callback stored with this source.
     * @throws MediaSourceException If the media cannot be opened.
     */
    public MediaExtractorSource(final Context context, final Uri media, final ExtractionCallback callback)
            throws MediaSourceException {
        this.callback = callback;

        // Initialize the extractor for sample extraction.
        this.extractor = new MediaExtractor();

        // Initialize the retriever for metadata extraction.
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Both sources must open before any metadata is read; if either throws IOException, the
        // extractor and retriever are released and the error is rethrown as MediaSourceException.
        try {
            this.extractor.setDataSource(context, media, null);
            retriever.setDataSource(context, media);
        } catch (final IOException e) {
            this.extractor.release();
            retriever.release();
            throw new MediaSourceException(media, e);
        }

        // Extract the rotation metadata if present.
        final String rotation = retriever.extractMetadata(24);
        // A missing rotation key gives 0, and a non-numeric value makes parseInt throw
        // NumberFormatException out of the constructor.
        this.rotation = rotation != null ? Integer.parseInt(rotation) : 0;

        AssetFileDescriptor fd = null;
        long length = -1;
        // Only content: and file: URIs are measured; any other scheme keeps a length of -1.
        if (ContentResolver.SCHEME_CONTENT.equals(media.getScheme())) {
            try {
                fd = context.getContentResolver().openAssetFileDescriptor(media, "r");
                // A null descriptor gives 0, and getStatSize returns -1 when the size is unknown.
                long fdLength = (fd != null) ? fd.getParcelFileDescriptor().getStatSize() : 0;
                // A negative size keeps -1. For example, a stat size of 4096 is stored, while -1
                // stays -1.
                length = fdLength >= 0 ? fdLength : length;
            } catch (final FileNotFoundException | IllegalStateException e) {
                Log.e("wyg", "Unable to extract length from targetFile: " + media, e);
            } finally {
                // The descriptor is closed whether or not the size was read, and a close failure
                // is logged instead of thrown.
                if (fd != null) {
                    try {
                        fd.close();
                    } catch (IOException e) {
                        Log.e("wyg", "Unable to close file descriptor from targetFile: " + media, e);
                    }
                }
            }
        } else if (ContentResolver.SCHEME_FILE.equals(media.getScheme()) && media.getPath() != null) {
            // File.length() returns 0, not -1, for a missing file.
            length = new File(media.getPath()).length();
        }
        this.length = length;
        // The retriever is no longer needed once metadata is read, while the extractor stays open
        // until release().
        retriever.release();
    }

    /**
     * Advances to the next sequential sample data on the track.
     */
    public final void advance() {
        this.extractor.advance();
    }

    /**
     * Selects the track to extract samples from.
     *
     * @param track The track index to select.
     */
    public final void selectTrack(final int track) {
        this.extractor.selectTrack(track);
    }

    /**
     * Reads the current sample data into the given buffer.
     *
     * @param sample The buffer to read the sample into.
     * @return The number of bytes read.
     */
    public final int readSample(final ByteBuffer sample) {
        // Writing starts at offset 0 of the buffer, and readSampleData returns -1 once no samples
        // remain.
        return this.extractor.readSampleData(sample, 0);
    }

    /**
     * Releases the extractor for use by others.
     */
    @Override
    public final void release() {
        this.extractor.release();
    }
}
