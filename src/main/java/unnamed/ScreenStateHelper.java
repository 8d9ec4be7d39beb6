package unnamed;

import java.util.HashMap;
import java.util.List;

public final class ScreenStateHelper implements er7 {
    /**
     * Builds a new map with exactly one entry on every call.
     */
    public static HashMap putEntry(Class cls, ConfigFactory factory) {
        HashMap map = new HashMap();
        map.put(cls, factory);
        return map;
    }

    /**
     * Null-checks both arguments, calls composer.N(i), then returns rw3.d().
     */
    public static boolean skipAndCheckTrace(UiState uiState, b9b modifier, lw3 composer, int i) {
        uiState.getClass();
        modifier.getClass();
        composer.N(i);
        return rw3.d();
    }

    @Override
    public Object apply(Object o) {
        // Input that is not a List throws ClassCastException. The method always returns null.
        List list = (List) o;
        return null;
    }
}
