/*
 * Phenotype flag that accepts Boolean values as they are and strings matching FlagPatterns' true
 * or false pattern, and logs and returns null for anything else.
 */
package unnamed;

import android.util.Log;

public final class BooleanFlag extends PhenotypeFlag {
    @Override
    public final Object parse(Object obj) {
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        if (obj instanceof String s0) {
            if (FlagPatterns.truePattern.matcher(s0).matches()) {
                return Boolean.valueOf(true);
            }
            if (FlagPatterns.falsePattern.matcher(s0).matches()) {
                return Boolean.valueOf(false);
            }
        }
        // Reached for strings that match neither pattern and for other types; a null value throws
        // here from toString instead of being logged.
        String valueOf = obj.toString();
        Log.e("PhenotypeFlag", "Invalid boolean value for " + name + ": " + valueOf);
        return null;
    }

    public BooleanFlag(BaseChannel channel, String name, Object defaultValue) {
        super(channel, name, defaultValue);
    }
}
