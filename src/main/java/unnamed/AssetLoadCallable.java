/*
 * Loads one named asset and always returns a wka: a cache hit from wja.b wrapped in wka, the
 * result of eka.b on the opened asset stream, or a wka holding the IOException instead of throwing
 * it.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class AssetLoadCallable implements Callable {
    public final Context context;
    public final String assetName;

    public AssetLoadCallable(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        String assetName = this.assetName;
        // Use a cached result when one exists for the key.
        vja cached;
        // A null name skips the cache lookup entirely.
        if (assetName == null) {
            cached = null;
        } else {
            cached = wja.b.a(assetName);
        }
        if (cached != null) {
            return new wka<>(cached);
        }
        try {
            return eka.b(context, context.getAssets().open(assetName), assetName);
        } catch (IOException e) {
            return new wka<>(e);
        }
    }
}
