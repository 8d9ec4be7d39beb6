/*
 * Holds CueItem values for the ItemsHolder type as a FrozenList that FrozenList.r builds from the
 * list passed to the constructor; the static initializer sets ZERO to 0.
 */
package unnamed;

import java.util.List;

public final class ImmutableListHolder implements ItemsHolder {
    public static final int ZERO;
    public final FrozenList<CueItem> items;

    static {
        ZERO = 0;
        FrozenList.Shared shared = FrozenList.b;
        new ImmutableListHolder(0L, ImmutableArrayList.EMPTY);
        int platformValue = DeviceInfo.a;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    public ImmutableListHolder(long size, List list) {
        this.items = FrozenList.r(list);
    }
}
