/*
 * Three unrelated static helpers: the DST_OUT blend mode, appending a long to a string, and
 * running two SQL strings.
 */
package unnamed;

import android.graphics.BlendMode;

public final class BlendAndConcatUtils {
    public static final BlendMode destinationOutMode() {
        return BlendMode.DST_OUT;
    }

    /**
     * The string comes first in the result, so appendValue(5, "id") returns "id5".
     */
    public static final String appendValue(long value, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(value);
        return sb.toString();
    }

    public static final void registerPair(StatementHandle sqlStatement, StatementHandle sqlStatement2, String enabled, StatementHandle enabledFlag, String str) {
        // The first handle is only null-checked; the two strings run on the second and fourth
        // handles.
        sqlStatement.getClass();
        StatementUtilsKt.executeStatement(enabled, sqlStatement2);
        StatementUtilsKt.executeStatement(str, enabledFlag);
    }
}
