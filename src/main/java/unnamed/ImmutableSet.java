/*
 * An abstract immutable set whose factory removes duplicates using an open-addressed hash table.
 * construct picks a power-of-two table kept at or under a 0.7 load, places each element by its
 * smeared hash with linear probing, and moves unique elements to the front of the input array. It
 * returns an empty set, a single-element set or a table-backed set. equals uses stored hash codes
 * as a quick reject.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSet extends ImmutableCollectionBase implements Set {
  public static final int CHARACTERISTICS;

  static {
    CHARACTERISTICS = 0;
  }

  public static int chooseTableSize(int setSize) {
    // Sizes below 2 are raised to 2, so the table always has at least two slots.
    setSize = Math.max(setSize, 2);

    if (setSize < 751619276) {
      // For 10 elements, highestOneBit(9) is 8, doubled to 16, and 16*0.7 = 11.2 is not below 10,
      // so the result is 16. Larger sizes return 2^30 or throw.
      int tableSize = Integer.highestOneBit(setSize - 1) << 1;
      while (tableSize * 0.7 < setSize) {
        tableSize <<= 1;
      }
      return tableSize;
    }
    if (setSize < 1 << 30) {
      return 1 << 30;
    }
    IllegalArgumentErrors.throwIllegal("collection too large");
    return 0;
  }

  public static ImmutableSet construct(int n, Object... elements) {
    switch (n) {
      case 0:
        return RegularImmutableList2.EMPTY;
      case 1:
        Object element = elements[0];
        // A single null element throws NullPointerException here instead of being reported by
        // index.
        Objects.requireNonNull(element);
        return new SingleElementSet(element);
      default:
        {
          int tableSize = chooseTableSize(n);
          Object[] table = new Object[tableSize];
          int mask = tableSize - 1;
          int hashCode = 0;
          int uniques = 0;
          label:
          for (int i = 0; i < n; i++) {
            Object element2 = elements[i];
            if (element2 == null) {
              // For two or more elements, a null is reported with its index and the method returns
              // null.
              Assertions.reportNull(StringFormat.concat(i, "at index "));
              return null;
            }
            int hash = element2.hashCode();
            // Open addressing over a table indexed by the smeared hash
            for (int j = (int) (Integer.rotateLeft((int) (hash * -862048943L), 15) * 461845907L); ; j++) {
              // Masking wraps the probe index, so probing continues from slot 0 after the last
              // slot.
              j &= mask;
              Object value = table[j];
              if (value == null) {
                // Unique elements are written back over the front of the input array, and the
                // set's hash is the sum of their hash codes.
                elements[uniques] = element2;
                table[j] = element2;
                hashCode += hash;
                uniques++;
                continue label;
              } else if (value.equals(element2)) {
                continue label;
              }
            }
          }
          // Clears the leftover tail so that elements holds only the uniques.
          Arrays.fill(elements, uniques, n, null);
          if (uniques == 1) {
            Object single = elements[0];
            Objects.requireNonNull(single);
            return new SingleElementSet(single);
          } else if (chooseTableSize(uniques) < tableSize / 2) {
            return construct(uniques, elements);
          } else {
            Object[] array = uniques <= 0 ? Arrays.copyOf(elements, uniques) : elements;
            return new RegularImmutableList2(array, hashCode, table, mask, uniques);
          }
        }
    }
  }

  public ImmutableList asImmutableList() {
    ImmutableList result = asListCache;
    // The list view is built on the first call and cached in a transient field.
    return (result == null) ? asListCache = createAsList() : result;
  }

  public transient ImmutableList asListCache;

  public ImmutableList createAsList() {
    Object[] array = toArray(ImmutableCollectionBase.TEMPLATE_ARRAY);
    ListState state = ImmutableList.INITIAL_STATE;
    return ImmutableList.fromArray(array.length, array);
  }

  public boolean isHashCodeFast() {
    return this instanceof RegularImmutableList2;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof ImmutableSet) {
      ImmutableSet that = (ImmutableSet) object;
      // Only table-backed sets report a fast hash, so a hash mismatch ends the check early only
      // when both sides are table-backed.
      if (this.isHashCodeFast() && that.isHashCodeFast() && hashCode() != that.hashCode()) {
        return false;
      }
    }
    if (object instanceof Set) {
      Set set = (Set) object;
      try {
        return size() == set.size() && containsAll(set);
      } catch (NullPointerException | ClassCastException e) {
        return false;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    return PackedSizeUtils.hashCodeOf(this);
  }
}
