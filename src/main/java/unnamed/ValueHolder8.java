/*
 * Holds one value: the given value source, or a new HashMap when no argument is passed.
 */
package unnamed;

import java.util.HashMap;

public final class ValueHolder8 {
    public final Object value;

    public ValueHolder8(ValueSource valueSource) {
        this.value = valueSource;
    }

    public ValueHolder8() {
        this.value = new HashMap();
        new HashMap();
    }
}
