/*
 * Marker options value with no state: every instance equals every other, and all instances share a
 * single hash derived from the class object.
 */
package unnamed;

import java.util.Arrays;

public final class EmptyMarker2 implements ApiClientHolder.ApiOptions {
    @Override
    public final boolean equals(Object object) {
        return object instanceof EmptyMarker2;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{EmptyMarker2.class});
    }
}
