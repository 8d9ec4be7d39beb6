/*
 * Pairs an untyped list of items with their ItemDetails, storing both references as passed and
 * checking neither.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemsWithMetadata {
    public final ArrayList items;
    public final ItemDetails details;

    public ItemsWithMetadata(ArrayList arrayList, ItemDetails itemDetails) {
        this.items = arrayList;
        this.details = itemDetails;
    }
}
