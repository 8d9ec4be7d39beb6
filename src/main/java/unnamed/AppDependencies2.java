/*
 * Holds an Android context together with two store providers, all assigned once in the constructor
 * and exposed as final fields.
 */
package unnamed;

import android.content.Context;

public final class AppDependencies2 {
   public final Context context;
   public final StoreProvider primaryStore;
   public final StoreProvider secondaryStore;

   public AppDependencies2(Context context, StoreProvider primaryStore, StoreProvider secondaryStore) {
      this.context = context;
      this.primaryStore = primaryStore;
      this.secondaryStore = secondaryStore;
   }
}
