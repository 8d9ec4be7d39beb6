/*
 * Holds a list of group arrays with a status code. The list constructor sets status 0; the
 * no-argument constructor sets status 1 and a single null group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GroupedItemList {
   public final int status;
   public final List<GroupEntry[]> groups;

   public GroupedItemList(ArrayList groups) {
      this.status = 0;
      this.groups = groups;
   }

   @Deprecated
   public GroupedItemList() {
      this.status = 1;
      this.groups = Collections.singletonList(null);
   }
}
