/*
 * Maps a TextUnitKind's raw type to a result: 0 for 8589934592, 1 for 4294967296, otherwise
 * Boolean.FALSE. Callers must accept both Integer and Boolean results.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ValueIndexResolver implements Function2 {
    public ValueIndexResolver() {
        
    }
    
    @Override
    public Object invoke(Object p1, Object p2) {
        long value = ((TextUnitKind) p2).rawType;
        if (TextUnitKind.isType(value, 8589934592L)) {
            return 0;
        } else {
            return TextUnitKind.isType(value, 4294967296L) ? 1 : Boolean.FALSE;
        }
    }
}
