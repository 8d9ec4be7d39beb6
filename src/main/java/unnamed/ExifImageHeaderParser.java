/*
 * A Glide ImageHeaderParser that never detects an image type and reports UNKNOWN for both streams
 * and buffers. It reads only the EXIF orientation, through ExifReader.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class ExifImageHeaderParser implements ImageHeaderParser {

  @Override
  public ImageHeaderParser.ImageType getType(InputStream is) {
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  @Override
  public ImageHeaderParser.ImageType getType(ByteBuffer buf) {
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  @Override
  public int getOrientation(InputStream is, ValueStore byteArrayPool) {
    int orientation = new ExifReader(is).getAttributeInt(1, "Orientation");
    // A zero from getAttributeInt becomes -1, the value Glide's parser interface uses for an
    // unknown orientation; every other value passes through unchanged.
    return orientation == 0 ? -1 : orientation;
  }

  @Override
  public int getOrientation(ByteBuffer byteBuffer, ValueStore byteArrayPool) {
    AtomicReference bufferRef = ByteBufferHelper.bufferRef;
    // The buffer is wrapped as an InputStream, so both overloads share one read path.
    return getOrientation(new ByteBufferHelper.BufferInputStream(byteBuffer), byteArrayPool);
  }
}
