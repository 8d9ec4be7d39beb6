package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class AnalyticsConstants {
  public static final HashMap cache;

  static {
    new HashSet<>(Arrays.asList(new String[]{"app_update", "review"}));
    new HashSet<>(Arrays.asList(new String[]{"native", "unity"}));
    cache = new HashMap<>();
    TextConcat.join(android.os.Process.myUid(), android.os.Process.myPid(), "UID: [", "]  PID: [", "] ")
        .concat("PlayCoreVersion");
  }
}
