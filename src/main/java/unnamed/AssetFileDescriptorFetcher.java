/*
 * Supplies sf0 with the three asset hooks for file descriptors: the result type, opening a path
 * through AssetManager.openFd, and closing the descriptor that was opened.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class AssetFileDescriptorFetcher extends sf0 {
    public AssetFileDescriptorFetcher(final AssetManager assetManager, final String path) {
        super(assetManager, path);
    }

    @NonNull
    @Override
    public final Class<AssetFileDescriptor> a() {
        return AssetFileDescriptor.class;
    }

    /**
     * The cast assumes the object came from f; any other type throws ClassCastException.
     */
    @Override
    public final void c(final Object assetFileDescriptor) throws IOException {
        ((AssetFileDescriptor) assetFileDescriptor).close();
    }

    @Override
    public final Object f(final AssetManager assetManager, final String path) throws IOException {
        return assetManager.openFd(path);
    }
}
