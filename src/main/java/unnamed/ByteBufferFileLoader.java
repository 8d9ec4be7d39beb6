/*
 * Maps a File to a ByteBuffer. The Factory creates the loader, and buildLoadData pairs a CacheKey
 * for the file with a fetcher. The fetcher reads the file through ByteBufferUtils.fromFile when
 * loadData is called. Every File is accepted, and the width, height and options are ignored. A
 * read failure is logged at debug level and passed to the callback rather than thrown.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferFileLoader implements ValueTransformer2 {
    private static final String TAG = "ByteBufferFileLoader";

    public static final class Factory implements ValueTransformerFactory<File, ByteBuffer> {
        @Override
        public final ValueTransformer2<File, ByteBuffer> transform(ModelLoaderRegistry registry) {
            return new ByteBufferFileLoader();
        }
    }

    @Override
    public final ValueTransformer2.LoadData buildLoadData(Object obj, int i, int i2, LoadOptions options) {
        File file = (File) obj;
        return new ValueTransformer2.LoadData<>(new CacheKey(file), new ByteBufferFetcher(file));
    }

    @Override
    public final boolean handles(Object obj) {
        File file = (File) obj;
        // Every file is reported as handled, so an unreadable file is only detected when loadData
        // runs.
        return true;
    }

    public static final class ByteBufferFetcher implements ResourceFetcher<ByteBuffer> {
        public final File file;

        /**
         * There is nothing to release or abort, because loadData does the read and the callback
         * inside its own call.
         */
        @Override
        public final void cleanup() {
        }

        @Override
        public final void cancel() {
        }

        public ByteBufferFetcher(File file) {
            this.file = file;
        }

        @Override
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public final DataOrigin getDataSource() {
            return DataOrigin.LOCAL;
        }

        @Override
        public final void loadData(LoadPriority priority, ResourceFetcher.Callback<? super ByteBuffer> callback) {
            try {
                callback.onDataReady(ByteBufferUtils.fromFile(this.file));
            } catch (IOException e) {
                // Level 3 is Log.DEBUG, so the message is written only when debug logging is
                // enabled for this tag.
                if (Log.isLoggable(ByteBufferFileLoader.TAG, 3)) {
                    Log.d(ByteBufferFileLoader.TAG, "Failed to obtain ByteBuffer for file", e);
                }
                callback.onLoadFailed(e);
            }
        }
    }
}
