/*
 * Loader that lets a delegate parse a manifest and then applies a list of transformations to it.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;

public final class TransformingLoader<T extends d87<T>> implements k9c.a<T> {
    public final k9c.a<? extends T> delegate;
    public final List<wzf> transformations;

    public TransformingLoader(final k9c.a<? extends T> delegate, final List<wzf> transformations) {
        this.delegate = delegate;
        this.transformations = transformations;
    }

    @Override
    public final Object a(final Uri uri, final ly4 inputStream) throws IOException {
        final d87 manifest = (d87) this.delegate.a(uri, inputStream);
        final List<wzf> transformations = this.transformations;
        // A null or empty list returns the delegate's result untouched; otherwise the result of
        // manifest.a is returned in its place.
        if (transformations != null && !transformations.isEmpty()) {
            return (d87) manifest.a(this.transformations);
        }
        return manifest;
    }
}
