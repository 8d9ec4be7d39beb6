/*
 * Immutable sorted set stored as an immutable list kept in the set's comparator order, which every
 * binary search here depends on. Membership and the ceiling, floor, higher and lower lookups
 * binary-search that list, the last four through two index helpers. Iteration walks the list
 * forwards or reversed, and subSet wraps an index range of it. EMPTY pairs the empty list with
 * natural ordering.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public final class RegularImmutableSortedSet extends ImmutableSortedSetBase {
    public static final RegularImmutableSortedSet EMPTY;
    public final transient ImmutableList elements;

    static {
        ReadOnlyListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
        EMPTY = new RegularImmutableSortedSet(RegularImmutableList.EMPTY, NaturalOrdering.INSTANCE);
    }

    public RegularImmutableSortedSet(ImmutableList immutableList, Comparator comparator) {
        super(comparator);
        this.elements = immutableList;
    }

    @Override
    public final int copyInto(Object[] array) {
        return this.elements.copyInto(array);
    }

    @Override
    public final int offset() {
        return this.elements.offset();
    }

    @Override
    public final Object ceiling(Object obj) {
        // Inclusive lookup: an equal element if present, else the next larger one, and an index
        // equal to size means every element is smaller. Example: with [2,4,6], ceiling(5) gets
        // index 2 and returns 6, while ceiling(7) gets 3 and returns null.
        int index = indexAtOrAbove(obj, true);
        ImmutableList immutableList = this.elements;
        if (index == immutableList.size()) {
            return null;
        }
        return immutableList.get(index);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj != null) {
            try {
                // binarySearch is non-negative only on a match. A null or incomparable argument
                // gives false instead of throwing.
                if (Collections.binarySearch(this.elements, obj, this.comparator) >= 0) {
                    return true;
                }
            } catch (ClassCastException unused) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // A collection of this type is replaced by its asSet view before the comparator check.
        if (collection instanceof ObservableSetCollection) {
            collection = ((ObservableSetCollection) collection).asSet();
        }
        Collection collection2 = (Collection) collection;
        Comparator comparator = this.comparator;
        // The merge walk is used only when the other collection has the same comparator and more
        // than one element. Otherwise the base containsAll checks each element.
        if (SortedCollections.hasSameComparator(comparator, collection2) && collection2.size() > 1) {
            ReadOnlyListIterator listIterator = this.elements.listIterator(0);
            Iterator it = collection2.iterator();
            // An empty set cannot contain a collection of two or more elements, so it falls
            // through to false.
            if (listIterator.hasNext()) {
                Object next = it.next();
                Object next2 = listIterator.next();
                // Both sides are sorted by the same comparator, so walk them in step
                while (true) {
                    try {
                        // A set element below the target advances the set, and a set running out
                        // means the target is missing. An equal element advances the target and
                        // succeeds once the target is used up, and a larger element means the
                        // target is absent. Example: set [1,3,5], target [3,5]: 1<3 steps, 3
                        // matches, 3<5 steps, 5 matches, true.
                        int comparison = comparator.compare(next2, next);
                        if (comparison < 0) {
                            if (!listIterator.hasNext()) {
                                return false;
                            }
                            next2 = listIterator.next();
                        } else if (comparison == 0) {
                            if (!it.hasNext()) {
                                return true;
                            }
                            next = it.next();
                        } else if (comparison > 0) {
                            return false;
                        }
                    } catch (NullPointerException | ClassCastException unused) {
                        return false;
                    }
                }
            }
            return false;
        }
        return super.containsAll(collection);
    }

    @Override
    public final Iterator descendingIterator() {
        // The list is reversed and iterated from its start, which yields descending order.
        return this.elements.reverse().listIterator(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set set = (Set) obj;
        ImmutableList immutableList = this.elements;
        // Sizes must match first. Two empty sets of equal size are then equal whatever their
        // comparators.
        if (immutableList.size() != set.size()) {
            return false;
        }
        if (isEmpty()) {
            return true;
        }
        Comparator comparator = this.comparator;
        // Without a shared comparator, membership is checked through containsAll.
        if (!SortedCollections.hasSameComparator(comparator, (Collection) set)) {
            return containsAll(set);
        }
        // With the same comparator both sides iterate in the same order, so elements are compared
        // pairwise. A null, an incomparable element or the other set running out early gives
        // false.
        Iterator it = set.iterator();
        try {
            ReadOnlyListIterator listIterator = immutableList.listIterator(0);
            while (listIterator.hasNext()) {
                Object element = listIterator.next();
                Object other = it.next();
                if (other == null || comparator.compare(element, other) != 0) {
                    return false;
                }
            }
            return true;
        } catch (ClassCastException | NoSuchElementException unused) {
            return false;
        }
    }

    @Override
    public final Object first() {
        if (!isEmpty()) {
            return this.elements.get(0);
        }
        // An empty set goes to noSuchElement instead of reading index 0.
        Assertions2.noSuchElement();
        return null;
    }

    @Override
    public final Object floor(Object obj) {
        // The inclusive helper returns the count of elements at or below obj, so one less is the
        // greatest such element, and -1 means none. Example: with [2,4,6], floor(4) gives 2-1=1
        // and returns 4, while floor(1) gives -1 and returns null.
        int index = indexAtOrBelow(obj, true) - 1;
        if (index == -1) {
            return null;
        }
        return this.elements.get(index);
    }

    @Override
    public final int endOffset() {
        return this.elements.endOffset();
    }

    @Override
    public final Object higher(Object obj) {
        // Non-inclusive lookup: an exact match steps one past itself. Example: with [2,4,6],
        // higher(4) gets index 2 and returns 6.
        int index = indexAtOrAbove(obj, false);
        ImmutableList immutableList = this.elements;
        if (index == immutableList.size()) {
            return null;
        }
        return immutableList.get(index);
    }

    @Override
    public final Iterator iterator() {
        return this.elements.listIterator(0);
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return this.elements.listIterator(0);
    }

    @Override
    public final Object[] internalArray() {
        return this.elements.internalArray();
    }

    @Override
    public final Object last() {
        if (!isEmpty()) {
            ImmutableList immutableList = this.elements;
            return immutableList.get(immutableList.size() - 1);
        }
        Assertions2.noSuchElement();
        return null;
    }

    @Override
    public final Object lower(Object obj) {
        // Non-inclusive lookup: an exact match yields its own index, so one less is the element
        // before it. Example: with [2,4,6], lower(4) gives 1-1=0 and returns 2.
        int index = indexAtOrBelow(obj, false) - 1;
        if (index == -1) {
            return null;
        }
        return this.elements.get(index);
    }

    @Override
    public final ImmutableList asList() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.elements.size();
    }

    // Index just past the elements below obj (or up to and including it when inclusive)
    public final int indexAtOrBelow(Object obj, boolean inclusive) {
        // getClass makes a null obj throw NullPointerException before the search.
        obj.getClass();
        int position = Collections.binarySearch(this.elements, obj, this.comparator);
        // If found at p, the result is p+1 when inclusive and p otherwise. If not found, ~position
        // is the insertion point, which is the count of smaller elements. Example: with [2,4,6]
        // and 5, the position is -3, giving 2.
        return position >= 0 ? inclusive ? position + 1 : position : ~position;
    }

    // Index of the first element at or above obj (strictly above when not inclusive)
    public final int indexAtOrAbove(Object obj, boolean inclusive) {
        obj.getClass();
        int position = Collections.binarySearch(this.elements, obj, this.comparator);
        // If found at p, the result is p when inclusive and p+1 otherwise. If not found, the
        // insertion point is the index of the first larger element.
        return position >= 0 ? inclusive ? position : position + 1 : ~position;
    }

    public final RegularImmutableSortedSet subSet(int fromIndex, int toIndex) {
        ImmutableList immutableList = this.elements;
        // The full range returns this set itself, and an empty or inverted range returns the
        // comparator's empty set. Any other range gets a new set over the sublist.
        if (fromIndex != 0 || toIndex != immutableList.size()) {
            Comparator comparator = this.comparator;
            if (fromIndex < toIndex) {
                return new RegularImmutableSortedSet(immutableList.subList(fromIndex, toIndex), comparator);
            }
            return ImmutableSortedSetBase.emptySet(comparator);
        }
        return this;
    }
}
