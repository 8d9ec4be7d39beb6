/*
 * Reads image orientation and type, and decodes bitmaps, from three kinds of source: a ByteBuffer,
 * a ParcelFileDescriptor and a qqa stream. Each reader keeps a list of Glide ImageHeaderParser
 * instances and an me0 value that it passes on to parsing. The lookups written out here try the
 * parsers in list order and stop at the first answer other than -1 or ImageType.UNKNOWN; with no
 * parsers, or no such answer, they return -1 or ImageType.UNKNOWN. Bitmap decoding goes to
 * BitmapFactory, and only the stream reader does any work in stopGrowingBuffers.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public interface ImageReader2 {

    public final class ByteBufferImageReader implements ImageReader2 {
        public final ByteBuffer byteBuffer;
        public final List<ImageHeaderParser> parsers;
        public final me0 arrayPool;

        public ByteBufferImageReader(ByteBuffer byteBuffer, ArrayList arrayList, me0 valueStore) {
            this.byteBuffer = byteBuffer;
            this.parsers = arrayList;
            this.arrayPool = valueStore;
        }

        @Override
        public final int getImageOrientation() throws IOException {
            int orientation;
            ByteBuffer buffer = b12.c(this.byteBuffer);
            me0 valueStore = this.arrayPool;
            // A null from b12.c ends the lookup at once with -1, before any parser runs.
            if (buffer == null) {
                return -1;
            }
            List<ImageHeaderParser> list = this.parsers;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser imageHeaderParser = list.get(i);
                try {
                    orientation = imageHeaderParser.d(buffer, valueStore);
                } finally {
                    // This runs in a finally block, so b12.c is applied to the buffer after each
                    // parser even when the parser throws, and before the next parser sees it.
                    b12.c(buffer);
                }
                // The first parser to report anything other than -1 wins; later parsers are not
                // asked.
                if (orientation != -1) {
                    return orientation;
                }
            }
            return -1;
        }

        @Override
        public final ImageHeaderParser.ImageType getImageType() throws IOException {
            // Type detection is delegated to com.bumptech.glide.load.a.c with the parser list and
            // the b12.c result for the stored buffer.
            return com.bumptech.glide.load.a.c(this.parsers, b12.c(this.byteBuffer));
        }

        @Override
        public final void stopGrowingBuffers() {
        }

        @Override
        public final Bitmap decodeBitmap(BitmapFactory.Options options) {
            ByteBuffer buffer = b12.c(this.byteBuffer);
            // The buffer is wrapped in a b12.a stream for BitmapFactory.decodeStream, with no
            // padding Rect requested.
            return BitmapFactory.decodeStream(new b12.a(buffer), null, options);
        }
    }

    public final class ParcelFileDescriptorImageReader implements ImageReader2 {
        public final me0 arrayPool;
        public final List<ImageHeaderParser> parsers;
        public final ParcelFileDescriptorRewinder rewinder;

        public ParcelFileDescriptorImageReader(ParcelFileDescriptor parcelFileDescriptor, ArrayList arrayList, me0 valueStore) {
            // The me0 and the parser list each go to l5c.f with "Argument must not be null" before
            // being stored; the descriptor itself is handed to a ParcelFileDescriptorRewinder.
            l5c.f(valueStore, "Argument must not be null");
            this.arrayPool = valueStore;
            l5c.f(arrayList, "Argument must not be null");
            this.parsers = arrayList;
            this.rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }

        @Override
        public final int getImageOrientation() throws IOException {
            int orientation;
            ParcelFileDescriptorRewinder rewinder = this.rewinder;
            me0 valueStore = this.arrayPool;
            List<ImageHeaderParser> list = this.parsers;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser imageHeaderParser = list.get(i);
                thd stream = null;
                try {
                    // Each parser reads through a new thd over a FileInputStream on the descriptor
                    // that rewinder.c() returns at that moment.
                    stream = new thd(new FileInputStream(rewinder.c().getFileDescriptor()), valueStore);
                    orientation = imageHeaderParser.a(stream, valueStore);
                } catch (Throwable e) {
                    if (stream != null) {
                        stream.i();
                    }
                    rewinder.c();
                    throw e;
                }
                // The success path does the same cleanup, i() and then rewinder.c(), before the
                // result is checked, so each parser starts after a rewinder.c() call.
                stream.i();
                rewinder.c();
                if (orientation != -1) {
                    return orientation;
                }
            }
            return -1;
        }

        @Override
        public final ImageHeaderParser.ImageType getImageType() throws IOException {
            ImageHeaderParser.ImageType imageType;
            ParcelFileDescriptorRewinder rewinder = this.rewinder;
            me0 valueStore = this.arrayPool;
            List<ImageHeaderParser> list = this.parsers;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser imageHeaderParser = list.get(i);
                thd stream = null;
                try {
                    stream = new thd(new FileInputStream(rewinder.c().getFileDescriptor()), valueStore);
                    imageType = imageHeaderParser.c(stream);
                } catch (Throwable e) {
                    if (stream != null) {
                        stream.i();
                    }
                    rewinder.c();
                    throw e;
                }
                stream.i();
                rewinder.c();
                // Same loop as the orientation lookup, stopping at the first type other than
                // UNKNOWN.
                if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                    return imageType;
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        @Override
        public final void stopGrowingBuffers() {
        }

        @Override
        public final Bitmap decodeBitmap(BitmapFactory.Options options) {
            // Decoding reads from the descriptor returned by rewinder.c(), with no padding Rect.
            return BitmapFactory.decodeFileDescriptor(this.rewinder.c().getFileDescriptor(), null, options);
        }
    }

    public final class StreamImageReader implements ImageReader2 {
        public final me0 arrayPool;
        public final List<ImageHeaderParser> parsers;
        public final com.bumptech.glide.load.data.c dataRewinder;

        public StreamImageReader(qqa inputStream, ArrayList arrayList, me0 valueStore) {
            l5c.f(valueStore, "Argument must not be null");
            this.arrayPool = valueStore;
            l5c.f(arrayList, "Argument must not be null");
            this.parsers = arrayList;
            // The rewinder wraps the qqa stream together with the me0 value; its field a is the
            // thd that every method here reads.
            this.dataRewinder = new com.bumptech.glide.load.data.c(inputStream, valueStore);
        }

        @Override
        public final int getImageOrientation() throws IOException {
            thd stream = this.dataRewinder.a;
            // Orientation, type and decoding all share this one stream, and each of them calls
            // reset() on it before reading.
            stream.reset();
            return com.bumptech.glide.load.a.a(this.parsers, stream, this.arrayPool);
        }

        @Override
        public final ImageHeaderParser.ImageType getImageType() throws IOException {
            thd stream = this.dataRewinder.a;
            stream.reset();
            return com.bumptech.glide.load.a.b(this.parsers, stream, this.arrayPool);
        }

        @Override
        public final void stopGrowingBuffers() {
            thd stream = this.dataRewinder.a;
            synchronized (stream) {
                // While holding the stream's monitor, sets its c field to the current length of
                // its a array.
                stream.c = stream.a.length;
            }
        }

        @Override
        public final Bitmap decodeBitmap(BitmapFactory.Options options) {
            thd stream = this.dataRewinder.a;
            stream.reset();
            return BitmapFactory.decodeStream(stream, null, options);
        }
    }

    Bitmap decodeBitmap(BitmapFactory.Options options);

    int getImageOrientation() throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;

    void stopGrowingBuffers();
}
