package unnamed;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public final class LazyOpenInputStream extends InputStream {
    public boolean opened = false;
    public boolean closed = false;
    public final ReadableSource source;
    public final MediaSourceItem request;
    public final byte[] singleByte;

    public LazyOpenInputStream(ReadableSource source, MediaSourceItem request) {
        this.source = source;
        this.request = request;
        this.singleByte = new byte[1];
    }

    @Override
    public void close() throws ContentDataReader.ReaderException, LocalFileReader.ReaderException, RawResourceReader.ReaderException, of0.a, NetworkIoException {
        if (!this.closed) {
            this.source.close();
            this.closed = true;
        }
    }

    // Opens the source on first use.
    public void ensureOpened() throws UnsupportedEncodingException, FailureBase, NetworkException2 {
        if (!this.opened) {
            this.source.open(this.request);
            this.opened = true;
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws UnsupportedEncodingException, FailureBase, NetworkException2 {
        Preconditions2.checkState(!this.closed);
        ensureOpened();
        int bytesRead = this.source.read(b, off, len);
        if (bytesRead == -1) {
            return -1;
        }
        return bytesRead;
    }

    @Override
    public int read(byte[] b) throws UnsupportedEncodingException, FailureBase, NetworkException2 {
        return read(b, 0, b.length);
    }

    @Override
    public int read() throws UnsupportedEncodingException, FailureBase, NetworkException2 {
        if (read(this.singleByte, 0, 1) == -1) {
            return -1;
        }
        return this.singleByte[0] & 255;
    }
}
