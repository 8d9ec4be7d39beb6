/*
 * Declares how to produce an ArrayList from a given ListBuilderScope.
 */
package unnamed

interface ArrayListBuilder {
    fun buildList(builtInsWithAttrsDescriptor: ListBuilderScope): ArrayList<Any?>
}
