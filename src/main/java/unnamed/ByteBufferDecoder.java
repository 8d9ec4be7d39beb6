/*
 * Lets the hy5 decoder read ByteBuffer sources: a accepts every source, and b wraps the buffer in
 * a wy8.a reader built with the decoder's d list and c pool. b then hands that reader to the
 * decoder with hy5.k.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ByteBufferDecoder implements h8e {
    public final hy5 decoder;

    public ByteBufferDecoder(hy5 decoder) {
        this.decoder = decoder;
    }

    @Override
    public final boolean a(Object source, rwb options) {
        ByteBuffer buffer = (ByteBuffer) source;
        // Neither buffer nor options is inspected, so any ByteBuffer is claimed.
        return true;
    }

    @Override
    public final b8e b(Object source, int width, int height, rwb options) throws IOException {
        ByteBuffer buffer = (ByteBuffer) source;
        ArrayList parsers = this.decoder.d;
        me0 byteArrayPool = this.decoder.c;
        wy8.a imageReader = new wy8.a(buffer, parsers, byteArrayPool);
        return this.decoder.a(imageReader, width, height, options, hy5.k);
    }
}
