/*
 * Holds three parallel lists of HashMaps, all of them created up front in the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class MultiMapCache {
    public final ArrayList primaryMaps = new ArrayList<Object>();
    public final ArrayList secondaryMaps = new ArrayList<Object>();
    public final ArrayList tertiaryMaps = new ArrayList<Object>();

    /**
     * n sets how many maps each list gets; a zero or negative n leaves all three lists empty.
     */
    public MultiMapCache(int n) {
        int n2 = 0;
        while (n2 < n) {
            this.primaryMaps.add(new HashMap());
            this.secondaryMaps.add(new HashMap());
            this.tertiaryMaps.add(new HashMap());
            ++n2;
        }
    }
}
