package unnamed;

/** The unboxing the tracking actions do on ids that may be absent. */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** An absent id is sent as 0. */
    public static int toInt(Integer value) {
        return value == null ? 0 : value;
    }

    /** An absent amount counts as 0. */
    public static double orZero(Double value) {
        return value == null ? 0.0 : value;
    }
}
