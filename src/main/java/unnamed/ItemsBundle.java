/*
 * Plain holder pairing a list of bundle items with attributes keyed by string; both references are
 * stored as passed.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ItemsBundle {
    public final List<BundleItem> items;
    public final Map<String, VisitableLabels> attributes;

    public ItemsBundle(List<BundleItem> items, Map<String, VisitableLabels> attributes) {
        this.items = items;
        this.attributes = attributes;
    }
}
