/*
 * Yields element names by ascending index, counting remaining elements down from elementsCount to
 * zero.
 */
package unnamed

class DescriptorElementIterator(private val elements: DescriptorElements) : Iterator<Any> {
    private var index = elements.elementsCount

    override fun hasNext(): Boolean = index > 0

    override fun next(): Any {
        return elements.getElementName(elements.elementsCount - index--)
    }
}
