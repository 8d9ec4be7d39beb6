/*
 * Decodes a ByteBuffer into a bitmap: it wraps the buffer as an ImageDecoder source and hands it
 * to the shared fp1 decoder.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferBitmapDecoder implements h8e {
    public final fp1 bitmapDecoder = new fp1();

    @Override
    public final boolean a(Object obj, rwb options) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        // Accepts every buffer. Any other argument type fails the cast with ClassCastException.
        return true;
    }

    @Override
    public final b8e b(Object obj, int i, int i2, rwb options) throws IOException {
        ImageDecoder.Source createSource = ImageDecoder.createSource((ByteBuffer) obj);
        return this.bitmapDecoder.c(createSource, i, i2, options);
    }
}
