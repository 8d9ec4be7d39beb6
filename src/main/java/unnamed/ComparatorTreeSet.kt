/*
 * A TreeSet ordered by the given comparator, which also decides which elements count as
 * duplicates.
 */
package unnamed

import java.util.TreeSet

class ComparatorTreeSet<E>(comparator: Comparator<in E>) : TreeSet<E>(comparator)
