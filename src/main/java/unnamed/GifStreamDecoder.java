/*
 * Decodes GIF resources for Glide from an InputStream. The a method decides whether this decoder
 * applies to a stream. The b method buffers the whole stream into a byte array and passes it,
 * wrapped as a ByteBuffer, to a ByteBuffer-based GIF decoder.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class GifStreamDecoder implements ResourceDecoder {
    public final ArrayList parsers;
    public final ByteBufferGifDecoder byteArrayPool;
    public final ValueStore arrayPool;

    public GifStreamDecoder(ArrayList parsers, ByteBufferGifDecoder byteArrayPool, ValueStore arrayPool) {
        this.parsers = parsers;
        this.byteArrayPool = byteArrayPool;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean a(Object obj, Options options) throws IOException {
        return !((Boolean) options.get(GifOptions.DISABLE_ANIMATION)).booleanValue() && com.bumptech.glide.load.a.b(this.parsers, (InputStream) obj, this.arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final Resource b(Object obj, int width, int height, Options options) {
        byte[] data;
        InputStream inputStream = (InputStream) obj;
        // Both the output buffer and the read buffer start at 16 KiB; the output grows as needed,
        // and reading stops only when read returns -1.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
            data = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            data = null;
        }
        if (data == null) {
            return null;
        }
        // The wrapped array holds exactly the bytes that were read, because toByteArray copies
        // only the written count.
        return this.byteArrayPool.decode(ByteBuffer.wrap(data), width, height, options);
    }
}
