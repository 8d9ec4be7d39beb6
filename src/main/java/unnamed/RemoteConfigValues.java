/*
 * Holds an executor with active and default config caches. Its static patterns read boolean-like
 * strings; flag 2 is Pattern.CASE_INSENSITIVE, so both patterns ignore case.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

public final class RemoteConfigValues {
   public static final Pattern isTruePattern;
   public static final Pattern isFalsePattern;
   public final HashSet keys;
   public final Executor executor;
   public final ConfigCache activeCache;
   public final ConfigCache defaultsCache;

   static {
      Charset.forName("UTF-8");
      isTruePattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
      isFalsePattern = Pattern.compile("^(0|false|f|no|n|off|)$", 2);
   }

   public RemoteConfigValues(Executor executor, ConfigCache activeCache, ConfigCache defaultsCache) {
      super();
      this.keys = new HashSet<>();
      this.executor = executor;
      this.activeCache = activeCache;
      this.defaultsCache = defaultsCache;
   }

   /**
    * Returns a new set of every key in the cache's loaded value. It returns an empty set when
    * load() gives null.
    */
   public static HashSet collectKeys(ConfigCache cache){
      HashSet keySet = new HashSet<>();
      com.google.firebase.remoteconfig.internal.b configValue = cache.load();
      if (configValue != null) {
         Iterator<String> iterator = configValue.b.keys();

         while(iterator.hasNext()) {
            keySet.add((String)iterator.next());
         }
      }

      return keySet;
   }


}
