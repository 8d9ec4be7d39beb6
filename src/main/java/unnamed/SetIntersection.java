/*
 * Live view of the elements found in both sets. It stores references to the two sets, so changes
 * to either one show through at once. Membership, emptiness and size are worked out again on each
 * call, and iteration is handed to SetIntersectionIterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class SetIntersection extends SetOperations.SetView<Object> {
    public final Set set1;
    public final Set set2;

    public SetIntersection(Set set1, Set set2) {
        this.set1 = set1;
        this.set2 = set2;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.set1.contains(obj) && this.set2.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        // An element counts only if both sets hold it; an empty collection gives true.
        return this.set1.containsAll(collection) && this.set2.containsAll(collection);
    }

    @Override
    public final boolean isEmpty() {
        // Empty exactly when the two sets share no element; the order of the arguments does not
        // change the result.
        return Collections.disjoint(this.set2, this.set1);
    }

    @Override
    public final Iterator iterator() {
        return new SetIntersectionIterator(this);
    }

    @Override
    public final int size() {
        // Counts the set1 elements that set2 contains, walking all of set1 on each call: {1,2,3}
        // and {2,3,4} give 2.
        int i = 0;
        for (Object element : this.set1) {
            if (this.set2.contains(element)) {
                i++;
            }
        }
        return i;
    }
}
