/*
 * Small helpers. One adds a margin converted by SizeCalculator to padding, border and scrollbar
 * widths. The other reads the current instant from the UTC system clock.
 */
package unnamed;

import java.time.Clock;
import java.time.Instant;

public final class MiscUtils {
  public static int sumOfDimensions(
      int margin, int padding, int borderWidth, int scrollbarWidth) {
    return SizeCalculator.sizeOf(margin) + padding + borderWidth + scrollbarWidth;
  }

  public static Instant utcNow() {
    Instant now = Clock.systemUTC().instant();
    return now;
  }
}
