/*
 * When called, converts the config container's a field to a string and writes it as UTF-8 bytes to
 * the private file named by the storage client's key. Mode 0 replaces any earlier contents, and
 * the callable returns null.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class ConfigFileWriteCallable implements Callable<Void> {
    public final ConfigCacheClient storage;
    public final com.google.firebase.remoteconfig.internal.b config;

    public ConfigFileWriteCallable(ConfigCacheClient storage, com.google.firebase.remoteconfig.internal.b config) {
        this.storage = storage;
        this.config = config;
    }

    @Override
    public final Void call() throws IOException {
        ConfigCacheClient storage = this.storage;
        com.google.firebase.remoteconfig.internal.b container = this.config;
        ContextCache fileStorage = storage.storageClient;
        // Holding the storage client's lock keeps this write from interleaving with any other
        // writer that synchronizes on the same object.
        synchronized (fileStorage) {
            FileOutputStream outputStream = fileStorage.context.openFileOutput(fileStorage.key, 0);
            try {
                outputStream.write(container.a.toString().getBytes("UTF-8"));
            } finally {
                // The stream is closed even when the write fails, and the IOException still
                // reaches the caller.
                outputStream.close();
            }
        }
        return null;
    }
}
