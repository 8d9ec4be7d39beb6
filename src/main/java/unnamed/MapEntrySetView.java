/*
 * Entry-set view whose membership, hash and size are all read from the wrapped source map;
 * subclasses must be ListViewWrapper instances to supply it.
 */
package unnamed;

import java.util.Map;

public abstract class MapEntrySetView extends ImmutableSet {
   @Override
   public final boolean contains(Object candidate) {
      if (candidate instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry)candidate;
         Object value = ((ListViewWrapper)this).source.get(entry.getKey());
         // A candidate that is not a Map.Entry, or whose key maps to null in the source, is never
         // contained.
         if (value != null && value.equals(entry.getValue())) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final boolean isPartialView() {
      return false;
   }

   @Override
   public final int hashCode() {
      return PackedSizeUtils.hashUnordered(((ListViewWrapper)this).source.entrySet());
   }

   @Override
   public final int size() {
      return ((ListViewWrapper)this).source.entries.size();
   }
}
