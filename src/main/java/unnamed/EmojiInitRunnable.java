/*
 * Background task that obtains a loader config, gives the executor to that config's metadata
 * loader, and starts loading with a callback that wraps loaderCallback and the executor. Any
 * failure, including a null config, is reported to loaderCallback, and the executor is then shut
 * down.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompatInitializer;

import java.util.concurrent.ThreadPoolExecutor;

public final class EmojiInitRunnable implements Runnable {
    public final EmojiCompatInitializer.b loader;
    public final androidx.emoji2.text.d.i loaderCallback;
    public final ThreadPoolExecutor executor;

    public EmojiInitRunnable(EmojiCompatInitializer.b loader, androidx.emoji2.text.d.i loaderCallback, ThreadPoolExecutor executor) {
        this.loader = loader;
        this.loaderCallback = loaderCallback;
        this.executor = executor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EmojiCompatInitializer.b loader = this.loader;
        androidx.emoji2.text.d.i loaderCallback = this.loaderCallback;
        ThreadPoolExecutor executor = this.executor;
        try {
            androidx.emoji2.text.d.c config = androidx.emoji2.text.a.a(loader.a);
            // A null config becomes a RuntimeException so that it reaches the same catch path as
            // every other failure.
            if (config == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            // Hand the executor to the metadata loader before starting the load.
            androidx.emoji2.text.g.b metadataLoader = (androidx.emoji2.text.g.b) config.a;
            synchronized (metadataLoader.d) {
                metadataLoader.f = executor;
            }
            config.a.a(new androidx.emoji2.text.e(loaderCallback, executor));
        } catch (Throwable throwable) {
            loaderCallback.a(throwable);
            // After a failure the executor is shut down so that its threads do not outlive the
            // aborted load; tasks already queued may still run.
            executor.shutdown();
        }
    }
}
