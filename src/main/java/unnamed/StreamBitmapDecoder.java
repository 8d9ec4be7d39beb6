/*
 * Decodes a bitmap from an InputStream through BitmapDownsampler. A stream that is not already a
 * RecyclableStream is wrapped in one, and that wrapper is released after the decode. An
 * ExceptionCatchingStream taken from a shared pool sits between that stream and a
 * LimitedInputStream given to the downsampler. StreamCallbacks adjusts the mark limit and turns
 * any recorded read exception into a failure. On success and on failure, the catching stream is
 * cleared and returned to the pool.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class StreamBitmapDecoder implements ResourceDecoding {
    public final BitmapDownsampler decoder;
    public final ValueStore bitmapPool;

    public StreamBitmapDecoder(BitmapDownsampler decoder, ValueStore bitmapPool) {
        this.decoder = decoder;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final boolean handles(Object source, DecodeOptions options) {
        InputStream inputStream = (InputStream) source;
        return true;
    }

    @Override
    public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        InputStream is = (InputStream) source;
        boolean ownsStream;
        RecyclableStream handleStream;
        // A stream that is already a RecyclableStream stays with the caller, so it is neither
        // rewrapped nor released here.
        if (is instanceof RecyclableStream) {
            handleStream = (RecyclableStream) is;
            ownsStream = false;
        } else {
            handleStream = new RecyclableStream(is, bitmapPool);
            ownsStream = true;
        }
        // The queue is a static pool shared by every decoder, so each poll and offer holds its
        // lock.
        ArrayDeque queue = ExceptionCatchingStream.QUEUE;
        ExceptionCatchingStream pooled;
        synchronized (queue) {
            pooled = (ExceptionCatchingStream) queue.poll();
        }
        // An empty pool yields a newly created catching stream.
        ExceptionCatchingStream exceptionStream = pooled == null ? new ExceptionCatchingStream() : pooled;
        exceptionStream.wrapped = handleStream;
        LimitedInputStream limitedStream = new LimitedInputStream(exceptionStream);
        StreamCallbacks callbacks = new StreamCallbacks(handleStream, exceptionStream);
        DecodedBitmap result;
        try {
            BitmapDownsampler decoderWrapper = decoder;
            result = decoderWrapper.decode(new ImageSource.StreamSource(limitedStream, decoderWrapper.parsers, decoderWrapper.arrayPool), width, height, options, callbacks);
        } catch (Throwable th) {
            // Clearing both fields before the catching stream returns to the pool drops its
            // references to this decode's stream and error.
            exceptionStream.exception = null;
            exceptionStream.wrapped = null;
            synchronized (queue) {
                queue.offer(exceptionStream);
            }
            if (ownsStream) {
                handleStream.release();
            }
            // After the cleanup, the original throwable propagates unchanged.
            throw th;
        }
        exceptionStream.exception = null;
        exceptionStream.wrapped = null;
        synchronized (queue) {
            queue.offer(exceptionStream);
        }
        if (ownsStream) {
            handleStream.release();
        }
        return result;
    }

    public static final class StreamCallbacks implements BitmapDownsampler.DecodeCallbacks {
        public final RecyclableStream stream;
        public final ExceptionCatchingStream exceptionHolder;

        public StreamCallbacks(RecyclableStream stream, ExceptionCatchingStream exceptionHolder) {
            this.stream = stream;
            this.exceptionHolder = exceptionHolder;
        }

        @Override
        public final void onObtainBounds() {
            RecyclableStream stream = this.stream;
            synchronized (stream) {
                // Done under the stream's own lock so the limit change is made as one guarded step
                // on that stream.
                stream.markLimit = stream.buffer.length;
            }
        }

        @Override
        public final void onDecodeComplete(BitmapRecycler recycler, Bitmap bitmap) {
            try {
                // An IOException that the catching stream recorded during reading makes the decode
                // fail here. Any bitmap already produced is first handed back to the recycler.
                IOException thrown = exceptionHolder.exception;
                if (thrown != null) {
                    if (bitmap != null) {
                        recycler.put(bitmap);
                    }
                    throw thrown;
                }
            } catch (Throwable th) {
                // rethrow never returns normally. The throw only marks this path as ending.
                throw rethrow(th);
            }
        }

        // Throws a checked exception from a method that does not declare it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so the original throwable, checked or not,
            // leaves as is.
            throw (T) thrown;
        }
    }
}
