/*
 * Encodes a cache statistics model by adding its current and maximum cache sizes as two named
 * fields to the DataEncoder passed as context. The descriptors are built once in the static
 * initializer. Each carries a frozen property map whose ConfigFactory entry holds 1 for the
 * current size and 2 for the maximum.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class CacheStatsEncoder implements Encoder2 {
   public static final CacheStatsEncoder INSTANCE;
   public static final FieldDescriptor currentCacheSizeField;
   public static final FieldDescriptor maxCacheSizeField;

   static {
      INSTANCE = new CacheStatsEncoder();
      HashMap currentProperties = PropertyMaps.singleEntry(Annotation.class, new ConfigFactory(1));
      currentCacheSizeField = new FieldDescriptor("currentCacheSizeBytes", MapFreezer.freeze(currentProperties));
      HashMap maxProperties = PropertyMaps.singleEntry(Annotation.class, new ConfigFactory(2));
      maxCacheSizeField = new FieldDescriptor("maxCacheSizeBytes", MapFreezer.freeze(maxProperties));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      CacheStatsModel stats = (CacheStatsModel)value;
      DataEncoder encoder = (DataEncoder)context;
      // Fields are added in a fixed order, current size first.
      encoder.add(currentCacheSizeField, stats.currentCacheSizeBytes);
      encoder.add(maxCacheSizeField, stats.maxCacheSizeBytes);
   }
}
