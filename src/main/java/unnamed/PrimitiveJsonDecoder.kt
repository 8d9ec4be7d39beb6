/*
 * Decoder over one JsonElement. It registers the single tag "primitive" at construction and
 * returns the element both for that tag and as the current element. Any other tag is rejected.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement

class PrimitiveJsonDecoder(
    json: JsonCodec,
    private val primitive: JsonElement,
    key: String
) : a2(json, primitive, key) {

    init {
        a.add("primitive")
    }

    override fun getElementByTag(tag: String): JsonElement? {
        if (tag === "primitive") return primitive
        // If throwIllegal returns instead of throwing, null is returned for the unknown tag.
        IllegalArgumentErrors.throwIllegal("This input can only handle primitives with 'primitive' tag")
        return null
    }

    override fun getCurrentElement(): JsonElement {
        return primitive
    }

    /**
     * Gives 0 for every descriptor.
     */
    override fun w(descriptor: SerialDescriptor): Int {
        return 0
    }
}
