/*
 * Iterates DescriptorElements as strings, making a new iterator on each call.
 */
package unnamed

public class StringIterable(private val elements: DescriptorElements) : Iterable<String> {

    override fun iterator(): Iterator<String> = DescriptorElementIterator(elements)
}
