/*
 * When a result arrives, removes this key from the shared composition cache and sets the completed
 * flag. Once the cache is empty, it also marks the cache drained. The result value itself is not
 * read.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PendingRemovalCallback implements LottieListener {
   public final String key;
   public final AtomicBoolean completed;

   public PendingRemovalCallback(String key, AtomicBoolean completed) {
      this.key = key;
      this.completed = completed;
   }

   @Override
   public final void onResult(Object result) {
      LottieCompositionData composition = (LottieCompositionData)result;
      HashMap cache = CompositionCache.cache;
      cache.remove(this.key);
      this.completed.set(true);
      if (cache.size() == 0) {
         CompositionCache.setCacheDrained(true);
      }

   }
}
