/*
 * Static helpers that add elements to collections and remove elements from mutable collections and
 * lists, exposed to Java through @JvmStatic on the companion object. Adding uses one bulk call
 * when the source is a Collection or an array, and a per-item loop otherwise. Predicate removal
 * walks an iterator in general, but random-access lists are compacted by moving kept elements
 * forward and then trimming the tail.
 */
package unnamed

import java.util.AbstractList
import java.util.RandomAccess

public open class CollectionUtils : CollectionUtilsBase() {
  public companion object {

    @JvmStatic
    public fun addAllItems(
      destination: MutableCollection<Any?>,
      elements: Iterable<Any?>
    ): Unit {
      // A Collection is passed to a single addAll call; any other iterable is walked and added
      // item by item.
      if (elements is Collection<*>) {
        destination.addAll(elements)
      } else {
        for (item in elements) {
          destination.add(item)
        }
      }
    }

    @JvmStatic
    public fun addAllArray(destination: MutableCollection<Any?>, elements: Array<out Any?>): Unit {
      val asList = elements.asList()
      destination.addAll(asList)
    }

    @JvmStatic
    public fun <T> removeMatching(
      collection: MutableCollection<T>,
      predicate: (T) -> Boolean,
      matchValue: Boolean
    ): Boolean {
      val iterator = collection.iterator()
      var modified = false
      while (iterator.hasNext()) {
        // An element is removed when its predicate result equals matchValue, so passing false
        // removes the non-matching ones; the result is true once any removal happened.
        if (predicate(iterator.next()) == matchValue) {
          iterator.remove()
          modified = true
        }
      }
      return modified
    }

    /**
     * Removes every element matching [predicate], compacting random-access lists in place.
     */
    @JvmStatic
    public fun <T> removeAllMatching(list: MutableList<T>, predicate: (T) -> Boolean) {
      if (list !is RandomAccess) {
        removeMatching(list, predicate, true)
        return
      }

      // Kept elements are copied down to writeIndex; for example, removing evens from [1,2,3,4]
      // leaves [1,3,3,4] with writeIndex 2, and the tail trim then gives [1,3].
      var writeIndex = 0
      for (readIndex in 0..list.size - 1) {
        val element = list[readIndex]
        if (!predicate(element)) {
          if (writeIndex != readIndex) {
            list[writeIndex] = element
          }
          writeIndex++
        }
      }
      if (writeIndex < list.size) {
        // Trimming from the last index backward means no element has to shift while the tail is
        // removed.
        for (removeIndex in (list.size - 1) downTo writeIndex) {
          list.removeAt(removeIndex)
        }
      }
    }

    /**
     * Removes the last item from a list and returns it.
     */
    @JvmStatic
    public fun <T> removeLastItem(list: MutableList<T>): T? {
      return if (list.isNotEmpty()) {
        list.removeAt(list.size - 1)
      } else {
        // An empty list goes to ErrorReporter.throwException with this message instead of being
        // read.
        ErrorReporter.throwException("List is empty.")
      }
    }

    @JvmStatic
    public fun removeLastOrNull(list: AbstractList<*>): Any? {
      // Unlike removeLastItem, an empty list yields null here.
      return if (list.isEmpty()) null else list.removeAt(list.size - 1)
    }
  }
}
