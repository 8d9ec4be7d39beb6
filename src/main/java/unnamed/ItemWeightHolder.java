/*
 * Immutable pair of a read-only view over the given scale inputs and a total weight, stored as
 * given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemWeightHolder {
  public final List<ScaleInput> items;
  public final double totalWeight;

  public ItemWeightHolder(ArrayList list, double d) {
    this.items = Collections.unmodifiableList(list);
    this.totalWeight = d;
  }
}
