/*
 * Builds an OkHttpClient with a disk cache in a "picasso-cache" folder under the app cache
 * directory. The cache is sized at 2% of the filesystem that holds it, clamped to between 5 and 50
 * MiB.
 */
package unnamed;

import android.content.Context;
import android.os.StatFs;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import com.slack.circuit.runtime.CircuitUiEvent;

public final class OkHttpCacheProvider implements CacheProvider {
    public final OkHttpClient client;

    public OkHttpCacheProvider(Context context) {
        StringBuilder keyBuilder = CacheKeys.keyBuilder;
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // 5 MiB is the size used when StatFs throws IllegalArgumentException.
        long maxSize = 5 * 1024 * 1024;
        try {
            StatFs statFs = new StatFs(cacheDir.getAbsolutePath());
            // Block count times block size gives the total size of the filesystem, not its free
            // space. For example, 32 GiB gives about 655 MiB, which the clamp then cuts to 50 MiB.
            long available = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
            // CircuitUiEvent 2% of the total space.
            maxSize = available / 50;
        } catch (IllegalArgumentException ignored) {
        }
        // Bound inside min/max size for disk cache.
        maxSize = Math.max(Math.min(maxSize, 50 * 1024 * 1024), 5 * 1024 * 1024);
        this.client = new OkHttpClient.Builder()
                .cache(new Cache(cacheDir, maxSize))
                .build();
        client.cache();
    }
}
