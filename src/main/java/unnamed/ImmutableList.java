/*
 * Abstract list that rejects every mutation and builds equality, hashing, search, iteration,
 * reversal and sub-lists purely from size() and get(index). Static factories return a shared empty
 * instance for zero length and otherwise wrap an element array. copyOf clones its input and
 * rejects null elements. Views such as the reversed list and sub-list keep the original list, and
 * the empty list always hands out the same iterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
   public static final IndexedListIterator EMPTY_ITERATOR = new IndexedListIterator(RegularImmutableList.EMPTY, 0);

   public static RegularImmutableList fromArray(int length, Object[] elements) {
      // Every zero-length request returns the same shared empty instance.
      if (length == 0) {
         return RegularImmutableList.EMPTY;
      }

      return new RegularImmutableList(elements, length);
   }

   public static RegularImmutableList copyOf(Object[] elements) {
      if (elements.length == 0) {
         return RegularImmutableList.EMPTY;
      }

      // The caller's array is cloned, so changes to it afterwards do not reach the list.
      Object[] copy = (Object[]) elements.clone();
      int length = copy.length;

      for (int index = 0; index < length; ++index) {
         if (copy[index] == null) {
            // The first null found is reported with its index, for example "at index 2". The null
            // return is reached only if failNull returns normally.
            Assertions.failNull(StringConcat.join(index, "at index "));
            return null;
         }
      }

      return fromArray(length, copy);
   }

   @Override
   public int copyInto(Object[] target) {
      int size = this.size();

      for (int index = 0; index < size; ++index) {
         target[index] = this.get(index);
      }

      return size;
   }

   @Override
   @Deprecated
   public final void add(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final boolean addAll(int index, Collection elements) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean contains(Object element) {
      return this.indexOf(element) >= 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (other instanceof List) {
            List otherList = (List) other;
            int size = this.size();
            if (size == otherList.size()) {
               // A random-access list is compared index by index. Other lists are walked with two
               // iterators, and the walk succeeds only if both run out together.
               if (otherList instanceof RandomAccess) {
                  for (int index = 0; index < size; ++index) {
                     if (!ComposeUtils2.areEqual(this.get(index), otherList.get(index))) {
                        return false;
                     }
                  }

                  return true;
               }

               IndexedListIterator thisIterator = this.listIterator(0);
               Iterator otherIterator = otherList.iterator();

               do {
                  if (!thisIterator.hasNext()) {
                     return !otherIterator.hasNext();
                  }
               } while (otherIterator.hasNext() && ComposeUtils2.areEqual(thisIterator.next(), otherIterator.next()));
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int size = this.size();
      int hash = 1;

      for (int index = 0; index < size; ++index) {
         // Uses the standard List hash recurrence, so [1, 2] gives (1*31 + 1)*31 + 2 = 994.
         hash = hash * 31 + this.get(index).hashCode();
      }

      return hash;
   }

   @Override
   public int indexOf(Object element) {
      // A null argument always yields -1 without scanning.
      if (element == null) {
         return -1;
      } else {
         int size = this.size();

         for (int index = 0; index < size; ++index) {
            if (element.equals(this.get(index))) {
               return index;
            }
         }

         return -1;
      }
   }

   @Override
   public final Iterator iterator() {
      return this.listIterator(0);
   }

   @Override
   public final UnmodifiableIterator typedIterator() {
      return this.listIterator(0);
   }

   @Override
   public int lastIndexOf(Object element) {
      if (element == null) {
         return -1;
      } else {
         for (int index = this.size() - 1; index >= 0; --index) {
            if (element.equals(this.get(index))) {
               return index;
            }
         }

         return -1;
      }
   }

   @Override
   public final ListIterator listIterator() {
      return this.listIterator(0);
   }

   public ImmutableList reverse() {
      // Lists of zero or one element read the same reversed, so the list itself is returned.
      if (this.size() <= 1) {
         return this;
      }

      return new ReversedList2(this);
   }

   @Override
   public ImmutableList subList(int fromIndex, int toIndex) {
      IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.size());
      int length = toIndex - fromIndex;
      // A full-range request returns this list and an empty range returns the shared empty list.
      // Otherwise a view is built, so subList(2, 5) on ten elements gives a view at offset 2 with
      // length 3.
      if (length == this.size()) {
         return this;
      }

      if (length == 0) {
         return RegularImmutableList.EMPTY;
      }

      return new SubListView(this, fromIndex, length);
   }

   @Override
   @Deprecated
   public final Object remove(int index) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final IndexedListIterator listIterator(int index) {
      int size = this.size();
      // Valid start positions run from 0 to size inclusive. An empty list reuses the shared
      // iterator, and other out-of-range values go to the bounds error.
      if (index >= 0 && index <= size) {
         if (this.isEmpty()) {
            return EMPTY_ITERATOR;
         }

         return new IndexedListIterator(this, index);
      }

      IndexErrors.outOfBounds(IndexChecks.badPositionIndex(index, size, "index"));
      return null;
   }

   @Override
   @Deprecated
   public final Object set(int index, Object element) {
      throw new UnsupportedOperationException();
   }
}
