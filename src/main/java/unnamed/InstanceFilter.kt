/*
 * Collects, in order, the elements of an iterable that are instances of a class; a null element
 * never matches.
 */
package unnamed

open class InstanceFilter : CollectionFilterBase() {
  companion object {
    @JvmStatic
    fun filterInstances(c: Iterable<*>, klass: Class<*>): ArrayList<Any?> {
      val result = ArrayList<Any?>()
      for (element in c) if (klass.isInstance(element)) result.add(element)
      return result
    }
  }
}
