/*
 * Iterates over the bytes of a byte string in order, from index 0 up to the size read at
 * construction.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator2 implements Iterator {
   public final ByteString2 source;
   public int index;
   public final int size;

   public IndexedIterator2(ByteString2 source) {
      this.source = source;
      this.index = 0;
      // The size is read once, so iteration stops at the length the source had when the iterator
      // was created.
      this.size = source.size();
   }

   @Override
   public final boolean hasNext() {
      boolean more;
      if (this.index < this.size) {
         more = true;
      } else {
         more = false;
      }

      return more;
   }

   @Override
   public final Object next() {
      int current = this.index;
      if (current < this.size) {
         this.index = current + 1;
         return this.source.byteAt(current);
      } else {
         // Calling next past the end goes to Assertions2.fail, and the index is not advanced.
         Assertions2.fail();
         return null;
      }
   }

   @Override
   public final void remove() {
      // Removal is rejected because the iterator only reads the source.
      throw new UnsupportedOperationException();
   }
}
