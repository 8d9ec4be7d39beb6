/*
 * Divides an integer by 10, dropping the remainder, and then multiplies by the stored width. For
 * example, 25 with width 4 gives 2 * 4 = 8.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScaleByTenth implements Function1 {
    public final int $desiredWidth;

    public ScaleByTenth(int i) {
        this.$desiredWidth = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue() / 10;
        return Integer.valueOf(this.$desiredWidth * intValue);
    }
}
