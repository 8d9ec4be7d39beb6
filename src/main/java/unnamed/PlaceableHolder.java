/*
 * Mutable holder of a count, an offset, a value and an index, alongside a fixed result source.
 */
package unnamed;

public final class PlaceableHolder {
   public int count;
   public long offset;
   public Object value;
   public int index;
   public final ResultSource source;

   public PlaceableHolder(ResultSource source) {
      this.source = source;
   }
}
