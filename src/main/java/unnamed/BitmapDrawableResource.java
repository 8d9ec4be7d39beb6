package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapDrawableResource implements Resource, Recyclable {
    public final Resource<Bitmap> bitmapResource;
    public final Resources resources;

    public BitmapDrawableResource(Resources resources, Resource<Bitmap> bitmapResource) {
        ComposeUtils2.checkNotNullWithMessage(resources, "Argument must not be null");
        this.resources = resources;
        ComposeUtils2.checkNotNullWithMessage(bitmapResource, "Argument must not be null");
        this.bitmapResource = bitmapResource;
    }

    @Override
    public final int getSize() {
        return this.bitmapResource.getSize();
    }

    @Override
    public final void initialize() {
        Resource<Bitmap> resource = this.bitmapResource;
        if (resource instanceof Recyclable) {
            ((Recyclable) resource).initialize();
        }
    }

    @Override
    public final void recycle() {
        this.bitmapResource.recycle();
    }

    @Override
    public final Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public final Object get() {
        return new BitmapDrawable(this.resources, (Bitmap) this.bitmapResource.get());
    }
}
