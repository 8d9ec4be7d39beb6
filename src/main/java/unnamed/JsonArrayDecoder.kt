/*
 * Decodes a JSON array as a tree. Each element's tag is its index as text, which getElement turns
 * back into an array entry, and decodeElementIndex hands out indexes in order.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

class JsonArrayDecoder(
    json: JsonFormat,
    private val array: JsonArray,
) : BaseJsonTreeDecoder(json, array, null) {

    private val size: Int = array.size
    private var currentIndex = -1

    override fun elementName(descriptor: SerialDescriptor, index: Int): String {
        return index.toString()
    }

    override fun getElement(tag: String): JsonElement = array[tag.toInt()]

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        // For a size of 3 it returns 0, 1 and 2, then -1, which kotlinx.serialization reads as
        // decode done; an empty array returns -1 at once.
        if (currentIndex < size - 1) {
            currentIndex++
            return currentIndex
        }

        // No more elements to decode
        return -1
    }

    override fun currentObject(): JsonElement = array
}
