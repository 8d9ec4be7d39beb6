package unnamed;

import android.media.metrics.LogSessionId;
import android.view.WindowInsets;

/** Static helpers for platform constants and string building. */
public final class ApiCompat {

  /** Returns {@link LogSessionId#LOG_SESSION_ID_NONE}. */
  public static LogSessionId noLogSession() {
    // LOG_SESSION_ID_NONE exists only from API 31, so callers must guard.
    return LogSessionId.LOG_SESSION_ID_NONE;
  }

  /** Returns {@link WindowInsets#CONSUMED}. */
  public static WindowInsets consumedInsets() {
    // CONSUMED exists only from API 30.
    return WindowInsets.CONSUMED;
  }

  /** Concatenates the prefix, the given fragment and the suffix into a String. */
  public static String concatFragment(String left, androidx.fragment.app.f e, String right) {
    // The fragment is appended via toString; a null left throws.
    return new StringBuilder(left).append(e).append(right).toString();
  }
}
