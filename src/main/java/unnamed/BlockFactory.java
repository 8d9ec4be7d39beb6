/*
 * Creates an immutable list of items for one row, one per position in the row spec; every item
 * shares the same owner-backed support predicate, block locator and flag.
 */
package unnamed;

public final class BlockFactory implements ContextHolder.Config.Creator {
   public final ContextHolder owner;
   public final ContextHolder.Slot blockLocator;
   public final boolean flag;

   public BlockFactory(ContextHolder owner, ContextHolder.Slot blockLocator, boolean flag) {
      this.owner = owner;
      this.blockLocator = blockLocator;
      this.flag = flag;
   }

   @Override
   public final ImmutableArrayList create(int groupIndex, RowSpec rowSpec, int[] supports) {
      ContextHolder holder = this.owner;
      holder.getClass();
      final TrackSupportPredicate predicate = new TrackSupportPredicate(holder);
      Builders.Kind kind = Builders.KIND;
      Builders.Builder builder = new Builders.Builder();

      // Precondition: supports holds at least rowSpec.count entries, or indexing throws. With
      // count 3 the items get positions 0, 1 and 2 and the values supports[0] to supports[2].
      for(int index = 0; index < rowSpec.count; ++index) {
         builder.add(new ContextHolder.Item(groupIndex, rowSpec, index, this.blockLocator, supports[index], this.flag, predicate));
      }

      return builder.build();
   }
}
