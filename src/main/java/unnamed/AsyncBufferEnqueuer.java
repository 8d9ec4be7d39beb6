/*
 * Holds a codec, a handler thread with its handler, a one-shot lock and a slot for a pending
 * exception, plus a static pool of reusable input-buffer records. flush() drops every queued
 * handler message, closes the lock, posts message 2 and blocks the caller until the lock reports
 * open again.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncBufferEnqueuer {
    public final MediaCodec mediaCodec;
    public final HandlerThread handlerThread;
    public BufferEnqueueHandler handler;
    public final SingleUseLock conditionVariable;

    /**
     * When false, flush() returns at once, so the handler is never touched before it exists.
     */
    public boolean started;

    public final AtomicReference<RuntimeException> pendingException;

    public AsyncBufferEnqueuer(MediaCodec mediaCodec, HandlerThread handlerThread) {
        SingleUseLock conditionVariable = new SingleUseLock();
        this.mediaCodec = mediaCodec;
        this.handlerThread = handlerThread;
        this.conditionVariable = conditionVariable;
        this.pendingException = new AtomicReference<>();
    }

    public static final Object poolLock = new Object();
    public static final ArrayDeque<MediaCodecInputBuffer> inputBufferPool = new ArrayDeque<>();

    public static final class MediaCodecInputBuffer {
        public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
        public long presentationTimeUs;
        public int size;
        public int offset;
        public int flags;
    }

    /**
     * Reuses a pooled record when one exists, else allocates; a reused record keeps whatever field
     * values it last held.
     */
    public static MediaCodecInputBuffer obtainInputBuffer() {
        synchronized (inputBufferPool) {
            return inputBufferPool.isEmpty()
                    ? new MediaCodecInputBuffer()
                    : inputBufferPool.removeFirst();
        }
    }

    public final void flush() {
        if (!started) {
            return;
        }

        try {
            // A null token removes every pending callback and message, so nothing queued earlier
            // runs after the flush.
            handler.removeCallbacksAndMessages(null);
            // Closed before posting message 2 so the wait below cannot pass on an earlier open
            // state.
            conditionVariable.close();
            handler.obtainMessage(2).sendToTarget();
            // Wait until the handler thread has reopened the lock.
            synchronized (conditionVariable) {
                while (!conditionVariable.isOpen) {
                    // Looping on the flag guards against spurious wakeups, and wait() needs the
                    // monitor held by the enclosing block.
                    conditionVariable.wait();
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag that wait() cleared before handing the exception on.
            Thread.currentThread().interrupt();
            StringFormatHelper.handleException(e);
        }
    }

}
