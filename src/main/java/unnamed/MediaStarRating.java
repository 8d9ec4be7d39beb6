package unnamed;

import java.util.Arrays;

/** Star-based rating. */
public final class MediaStarRating extends RatingBase {

  static {
    // Reads CrcTables.size when this class initializes and discards the value.
    int ignored = CrcTables.size;
  }

  /**
   * Bundle keys written in base 36: 1 becomes "1" and 2 becomes "2".
   */
  public static final String FIELD_MAX_STARS =
      Integer.toString(1, 36);

  public static final String FIELD_STAR_RATING =
      Integer.toString(2, 36);

  /** The maximum number of stars available. */
  public final int maxStars;

  /** The star rating. If no rating, set to -1. */
  public final float starRating;

  /**
   * Creates a star rating with the given value.
   *
   * @param maxStars The maximum number of stars available. Must be a positive integer.
   * @param starRating A number in the range between 0 (no star) and {@code maxStars} stars
   *     representing the rating.
   */
  public MediaStarRating(int maxStars, float starRating) {
    // maxStars must be at least 1. starRating must lie in [0, maxStars] with both ends allowed,
    // and NaN fails this check.
    Preconditions2.check("maxStars must be a positive integer", maxStars > 0);
    Preconditions2.check(
        "starRating is out of range [0, maxStars]", starRating >= 0 && starRating <= maxStars);
    this.maxStars = maxStars;
    this.starRating = starRating;
  }

  /**
   * Creates a non-rated rating.
   *
   * @param maxStars The maximum number of stars available. Must be a positive integer.
   */
  public MediaStarRating(int maxStars) {
    Preconditions2.check("maxStars must be a positive integer", maxStars > 0);
    this.maxStars = maxStars;
    // -1 marks "no rating". It lies outside the range the other constructor accepts, so a real
    // rating never looks unrated.
    this.starRating = -1f;
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof MediaStarRating)) {
      return false;
    }
    MediaStarRating otherRating = (MediaStarRating) other;
    // Two unrated instances are equal when their maxStars match, because -1 == -1.
    return maxStars == otherRating.maxStars && starRating == otherRating.starRating;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {maxStars, starRating});
  }

  public static final BundleRestorer3 CREATOR = new BundleRestorer3();
}
