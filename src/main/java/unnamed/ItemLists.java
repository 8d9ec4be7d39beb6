/*
 * Immutable holder of three FocusPoint lists and a timeout, built from a mutable Builder. A
 * builder starts either with one point in all three lists and a 5000 ms timeout, or as a copy of
 * an existing ItemLists. clearLists then empties the lists picked by a bit mask before the builder
 * is turned into an ItemLists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemLists {
    public final List<FocusPoint> primaryItems;
    public final List<FocusPoint> secondaryItems;
    public final List<FocusPoint> tertiaryItems;
    public final long timeoutMillis;

    public ItemLists(Builder builder) {
        // unmodifiableList wraps the builder's lists without copying them, so later changes made
        // through the same builder show through in this object.
        this.primaryItems = Collections.unmodifiableList(builder.primaryItems);
        this.secondaryItems = Collections.unmodifiableList(builder.secondaryItems);
        this.tertiaryItems = Collections.unmodifiableList(builder.tertiaryItems);
        this.timeoutMillis = builder.timeoutMillis;
    }

    public static final class Builder {
        public final ArrayList primaryItems;
        public final ArrayList secondaryItems;
        public long timeoutMillis;
        public final ArrayList tertiaryItems;

        /**
         * The same point goes into every list, so all three start with one shared element.
         */
        public Builder(FocusPoint point) {
            ArrayList arrayList = new ArrayList();
            this.primaryItems = arrayList;
            ArrayList arrayList2 = new ArrayList();
            this.secondaryItems = arrayList2;
            ArrayList arrayList3 = new ArrayList();
            this.tertiaryItems = arrayList3;
            this.timeoutMillis = 5000L;
            arrayList.add(point);
            arrayList2.add(point);
            arrayList3.add(point);
        }

        /**
         * Bit 1 clears primary, bit 2 secondary and bit 4 tertiary, and other bits are ignored;
         * for example, 5 clears primary and tertiary.
         */
        public final void clearLists(int i) {
            if ((i & 1) != 0) {
                this.primaryItems.clear();
            }
            if ((i & 2) != 0) {
                this.secondaryItems.clear();
            }
            if ((i & 4) != 0) {
                this.tertiaryItems.clear();
            }
        }

        /**
         * The 5000 ms default set below is replaced by the source's timeout at the end of this
         * constructor.
         */
        public Builder(ItemLists itemLists) {
            ArrayList arrayList = new ArrayList();
            this.primaryItems = arrayList;
            ArrayList arrayList2 = new ArrayList();
            this.secondaryItems = arrayList2;
            ArrayList arrayList3 = new ArrayList();
            this.tertiaryItems = arrayList3;
            this.timeoutMillis = 5000L;
            // Copies into new lists, so clearing or adding here leaves the source's lists as they
            // were.
            arrayList.addAll(itemLists.primaryItems);
            arrayList2.addAll(itemLists.secondaryItems);
            arrayList3.addAll(itemLists.tertiaryItems);
            this.timeoutMillis = itemLists.timeoutMillis;
        }
    }
}
