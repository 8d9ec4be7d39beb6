/*
 * Turns a decoder that yields Bitmap resources into one that yields BitmapDrawable resources.
 * handles simply asks the wrapped decoder. decode runs the wrapped decoder and, when it returns
 * something, builds an lv9 from the stored Resources and that bitmap resource.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public final class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    public final ResourceDecoder<DataType, Bitmap> bitmapDecoder;
    public final Resources resources;

    public BitmapDrawableDecoder(Resources resources, ResourceDecoder<DataType, Bitmap> bitmapDecoder) {
        this.resources = resources;
        this.bitmapDecoder = bitmapDecoder;
    }

    @Override
    public final boolean handles(DataType source, Options options) throws IOException {
        return this.bitmapDecoder.handles(source, options);
    }

    @Override
    public final Resource<BitmapDrawable> decode(DataType source, int width, int height, Options options) throws IOException {
        Resource<Bitmap> bitmapResource = this.bitmapDecoder.decode(source, width, height, options);
        // A null from the wrapped decoder is passed straight back as null instead of being
        // wrapped.
        if (bitmapResource == null) {
            return null;
        }
        return new lv9(this.resources, bitmapResource);
    }
}
