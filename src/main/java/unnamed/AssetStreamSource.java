/*
 * Streams a file packaged in the app's assets through its base class's open, read and close cycle.
 * open strips the asset path prefix, opens the asset, skips to the requested position and fixes
 * how many bytes may still be read. read counts that number down and reports each chunk to the
 * base class. close releases the stream and ends the transfer only if open had succeeded. I/O
 * failures are wrapped in AssetStreamSourceException with a numeric reason code and rethrown
 * unchecked.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetStreamSource extends AbstractDataSource {
    public final AssetManager assets;
    public Uri uri;
    public InputStream inputStream;
    /**
     * Bytes still allowed to be read, or -1 when the length is unknown; read returns -1 once this
     * reaches zero.
     */
    public long bytesRemaining;
    /**
     * Set only after open completes, so close reports the end of a transfer once, and only for a
     * source that was really opened.
     */
    public boolean opened;

    public AssetStreamSource(Context context) {
        super(false);
        this.assets = context.getAssets();
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final long open(MediaSourceItem dataSpec) {
        try {
            try {
                Uri uri = dataSpec.uri;
                long position = dataSpec.position;
                this.uri = uri;
                String path = uri.getPath();
                path.getClass();
                // Both "/android_asset/x" and "/x" map to the asset name "x"; 15 is the length of
                // the "/android_asset/" prefix.
                if (path.startsWith("/android_asset/")) {
                    path = path.substring(15);
                } else if (path.startsWith("/")) {
                    path = path.substring(1);
                }

                this.transferInitializing(dataSpec);
                this.inputStream = this.assets.open(path, 1);
                // A short skip means the requested position lies past the asset's end, and it is
                // reported with its own reason code instead of reading as empty.
                if (this.inputStream.skip(position) < position) {
                    throw new AssetStreamSourceException((Exception)null, 2008);
                }

                long length = dataSpec.length;
                // An explicit length in the request wins; otherwise available() gives the
                // estimate.
                if (length != -1L) {
                    this.bytesRemaining = length;
                } else {
                    this.bytesRemaining = (long)this.inputStream.available();
                    // An available() result of Integer.MAX_VALUE is mapped to -1, so the length is
                    // treated as unknown rather than as a huge count.
                    if (this.bytesRemaining == 2147483647L) {
                        this.bytesRemaining = -1L;
                    }
                }
            } catch (AssetStreamSourceException e) {
                throw e;
            } catch (IOException e) {
                // A missing asset gets a reason code distinct from other I/O errors.
                throw new AssetStreamSourceException(e, e instanceof FileNotFoundException ? 2005 : 2000);
            }

            // This flag and transferStarted come only after every step above succeeded, so a
            // failed open leaves close with no transfer to end.
            this.opened = true;
            this.transferStarted(dataSpec);
            return this.bytesRemaining;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() throws AssetStreamSourceException {
        this.uri = null;

        try {
            if (this.inputStream != null) {
                this.inputStream.close();
            }
        } catch (IOException e) {
            throw new AssetStreamSourceException(e, 2000);
        } finally {
            // Cleared in finally, so a later open or close never sees the old stream, even when
            // closing it threw.
            this.inputStream = null;
            if (this.opened) {
                this.opened = false;
                this.transferEnded();
            }

        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        try {
            // A zero-length request returns 0 before the remaining count is checked, so it never
            // signals end of input.
            if (length == 0) {
                return 0;
            }

            long remaining = this.bytesRemaining;
            if (remaining != 0L) {
                int bytesRead;
                try {
                    // With a known count the request is capped to it; for example, 100 left and a
                    // length of 4096 reads at most 100. The cast cannot overflow because the
                    // minimum never exceeds length.
                    int toRead = remaining != -1L ? (int)Math.min(remaining, (long)length) : length;
                    InputStream stream = this.inputStream;
                    int apiLevel = CrcTables.apiLevel;
                    bytesRead = stream.read(buffer, offset, toRead);
                } catch (IOException e) {
                    throw new AssetStreamSourceException(e, 2000);
                }

                // A -1 from the stream means end of input and is passed on without touching the
                // count.
                if (bytesRead != -1) {
                    if (this.bytesRemaining != -1L) {
                        this.bytesRemaining -= (long)bytesRead;
                    }

                    this.bytesTransferred(bytesRead);
                    return bytesRead;
                }
            }

            return -1;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class AssetStreamSourceException extends NetworkException2 {
        public AssetStreamSourceException(Exception cause, int reason) {
            super(cause, reason);
        }
    }
}
