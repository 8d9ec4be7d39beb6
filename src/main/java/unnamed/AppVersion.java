/*
 * Represents a version made of major, minor and patch numbers plus an optional suffix, with
 * subclasses supplying the four values. parse turns text such as "1.4.0-beta" into an eq0, and
 * toString writes the same form back. Equality and hashing use only the three numbers, so "1.4.0"
 * and "1.4.0-beta" are equal and share a hash code. Ordering packs the numbers into one BigInteger
 * through toBigInteger and compares those.
 */
package unnamed;

import android.text.TextUtils;

import java.math.BigInteger;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AppVersion implements Comparable {
    public static final eq0 VERSION_1_3_0;
    public static final eq0 VERSION_1_4_0;
    /**
     * All three numeric parts are required and only the part after '-' is optional, so "1.4" does
     * not match.
     */
    public static final Pattern VERSION_PATTERN;

    public abstract int getMajor();

    public abstract int getMinor();

    public abstract int getPatch();

    public abstract String getSuffix();

    static {
        new eq0("", 1, 0, 0);
        new eq0("", 1, 1, 0);
        new eq0("", 1, 2, 0);
        VERSION_1_3_0 = new eq0("", 1, 3, 0);
        VERSION_1_4_0 = new eq0("", 1, 4, 0);
        VERSION_PATTERN = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:\\-(.+))?");
    }

    public final boolean equals(Object obj) {
        if (obj instanceof AppVersion) {
            AppVersion version = (AppVersion) obj;
            if (Integer.valueOf(getMajor()).equals(Integer.valueOf(version.getMajor())) && Integer.valueOf(getMinor()).equals(Integer.valueOf(version.getMinor())) && Integer.valueOf(getPatch()).equals(Integer.valueOf(version.getPatch()))) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(getMajor()), Integer.valueOf(getMinor()), Integer.valueOf(getPatch())});
    }

    public final String toString() {
        StringBuilder version = new StringBuilder(getMajor() + "." + getMinor() + "." + getPatch());
        if (!TextUtils.isEmpty(getSuffix())) {
            version.append("-" + getSuffix());
        }
        return version.toString();
    }

    /**
     * Places major above bit 64, minor in bits 32 to 63 and patch in the low 32 bits; 1.4.0
     * becomes (1<<64) | (4<<32), which sorts above 1.3.0's (1<<64) | (3<<32).
     */
    public static BigInteger toBigInteger(AppVersion appVersion) {
        return BigInteger.valueOf((long) appVersion.getMajor()).shiftLeft(32).or(BigInteger.valueOf((long) appVersion.getMinor())).shiftLeft(32).or(BigInteger.valueOf((long) appVersion.getPatch()));
    }

    /**
     * Returns null for null, empty or non-matching text; a numeric part too large for an int makes
     * Integer.parseInt throw NumberFormatException instead of returning null.
     */
    public static eq0 parse(String str) {
        if (!TextUtils.isEmpty(str)) {
            Matcher m = VERSION_PATTERN.matcher(str);
            if (m.matches()) {
                return new eq0(m.group(4) != null ? m.group(4) : "", Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
            }
        }
        return null;
    }

    /**
     * Throws ClassCastException when obj is not an AppVersion; suffixes play no part in the order.
     */
    public final int compareTo(Object obj) {
        return toBigInteger(this).compareTo(toBigInteger((AppVersion) obj));
    }
}
