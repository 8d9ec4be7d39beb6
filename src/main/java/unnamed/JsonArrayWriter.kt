/*
 * Collects encoded child elements into a list, naming each by its index, and builds a JsonArray
 * from them.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

/**
 * Specialized JsonElementEncoder for LISTs
 */
class JsonArrayWriter(json: JsonFormat, consumer: (JsonElement) -> Unit) :
    JsonElementEncoder(json, consumer) {
    private val items = ArrayList<JsonElement>()

    override fun putElement(key: String, element: JsonElement) {
        // The key is the index string from elementName. add(index, …) throws if the index is past
        // the current size, so elements must arrive in order from 0.
        val index = key.toInt()
        items.add(index, element)
    }

    override fun buildElement(): JsonElement = JsonArray(items)

    override fun elementName(descriptor: SerialDescriptor, index: Int): String = index.toString()
}
