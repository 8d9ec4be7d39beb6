/*
 * Decodes animated WebP, and on API 31 and up animated AVIF, into Glide resources backed by the
 * platform AnimatedImageDrawable. The outer class only holds the header parsers and array pool.
 * Its two nested ResourceDecoders, one for InputStream and one for ByteBuffer sources, detect the
 * image type with those parsers in canDecode and then route through the shared decodeAnimated.
 * Stream input is first turned into a ByteBuffer, so both paths build an ImageDecoder.Source the
 * same way. The resulting resource reports an estimated byte size and stops the animation when
 * recycled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class AnimatedImageDecoder {
    /**
     * Header parsers handed to ImageHeaderParserUtils to identify the format; both nested decoders
     * share them.
     */
    public final ArrayList parsers;
    public final ValueStore arrayPool;

    public AnimatedImageDecoder(ArrayList parsers, ValueStore arrayPool) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }

    /**
     * The requested width, height and options reach the platform decoder only through the
     * SizedHeaderDecodedListener, which is called once the header is read; any IOException from
     * ImageDecoder propagates to the caller.
     */
    public static AnimatedDrawableResource decodeAnimated(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new SizedHeaderDecodedListener(width, height, options));
        if (drawable instanceof AnimatedImageDrawable atimageDrawable) {
            return new AnimatedDrawableResource(atimageDrawable);
        }
        // Any drawable that is not animated is passed to ErrorReporter together with the message,
        // and null is returned if that call comes back.
        ErrorReporter.unexpectedValue(drawable, "Received unexpected drawable type for animated image, failing: ");
        return null;
    }

    public static final class StreamDecoder implements ResourceDecoder {
        public final AnimatedImageDecoder decoder;

        public StreamDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public final boolean canDecode(Object source, Options options) throws IOException {
            InputStream inputstream = (InputStream) source;
            AnimatedImageDecoder decoder = this.decoder;
            // The stream variant passes the array pool along; the buffer variant's type check does
            // not take one.
            ImageHeaderParser.ImageType imageType = ImageHeaderParserUtils.getType(decoder.parsers, inputstream, decoder.arrayPool);
            if (imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP) {
                return true;
            }
            // Animated AVIF decoding needs API 31
            return Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF;
        }

        @Override
        public final Resource decode(Object source, int width, int height, Options options) throws IOException {
            InputStream inputstream = (InputStream) source;
            // Reads the stream into a ByteBuffer first, so decoding uses the same buffer-backed
            // source as ByteBufferDecoder.
            return AnimatedImageDecoder.decodeAnimated(ImageDecoder.createSource(StreamBuffers.toByteBuffer(inputstream)), width, height, options);
        }
    }

    public static final class ByteBufferDecoder implements ResourceDecoder {
        public final AnimatedImageDecoder decoder;

        public ByteBufferDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public final boolean canDecode(Object source, Options options) throws IOException {
            ByteBuffer byteBuffer = (ByteBuffer) source;
            AnimatedImageDecoder decoder = this.decoder;
            ImageHeaderParser.ImageType imageType = ImageHeaderParserUtils.getType(decoder.parsers, byteBuffer);
            if (imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP) {
                return true;
            }
            // Every other type, static formats included, returns false, so this decoder declines
            // it.
            return Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF;
        }

        @Override
        public final Resource decode(Object source, int width, int height, Options options) throws IOException {
            ByteBuffer byteBuffer = (ByteBuffer) source;
            return AnimatedImageDecoder.decodeAnimated(ImageDecoder.createSource(byteBuffer), width, height, options);
        }
    }

    public static final class AnimatedDrawableResource implements Resource {
        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public final int getSize() {
            // Estimated as two ARGB_8888 frames of the intrinsic size
            return drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * BitmapSizes.bytesPerPixel(Bitmap.Config.ARGB_8888) * 2;
        }

        @Override
        public final void recycle() {
            // Recycling only stops the animation and drops its callbacks; the drawable itself is
            // not released here.
            drawable.stop();
            drawable.clearAnimationCallbacks();
        }

        @Override
        public final Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override
        public final Object get() {
            return drawable;
        }
    }
}
