/*
 * Maps an element name to its index in a serial descriptor and falls back to alternative names
 * when the format's config enables that. The fallback map is built by ActionLambda2 and cached per
 * descriptor in the format's contextual store under elementIndexCacheKey. getElementIndexOrThrow
 * turns a name that stays unknown into an IllegalInputException.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import java.util.concurrent.ConcurrentHashMap

object SerialDescriptorIndexes {
    /**
     * The key under which each descriptor's name-to-index map is stored.
     */
    @JvmField
    val elementIndexCacheKey = ConcurrentMapHolder.Marker<Map<String, Int>>()

    @JvmStatic
    fun getElementIndex(descriptor: SerialDescriptor, json: JsonFormat, name: String): Int {
        checkStructureKind(json, descriptor)
        val index = descriptor.getElementIndex(name)
        return when {
            index != CompositeDecoder.UNKNOWN_NAME -> index
            // Without alternative-name lookup, the unknown marker is returned as it is.
            !json.config.lookupAlternativeNames -> index
            else -> {
                val store = json.contextualStore

                val builder = ActionLambda2(2, descriptor, json)

                val cache = store.cache

                val map = cache[descriptor]

                val cached = map?.get(
                    elementIndexCacheKey,
                )

                // Two decoders that miss at the same time may both build the map; the later put
                // replaces the earlier one in the concurrent map.
                val indices = cached ?: builder.invoke()
                    .also {
                        cache.getOrPut(descriptor) { ConcurrentHashMap(2) }[elementIndexCacheKey] = it
                    }
                (indices as Map<*, *>)[name] as Int? ?: CompositeDecoder.UNKNOWN_NAME
            }
        }
    }

    @JvmStatic
    fun getElementIndexOrThrow(descriptor: SerialDescriptor, json: JsonFormat, name: String, suffix: String?): Int {
        val index = getElementIndex(descriptor, json, name)
        // The suffix is appended directly after the quoted name in the message.
        return index.takeIf { it != CompositeDecoder.UNKNOWN_NAME } ?: throw IllegalInputException(
            descriptor.serialName + " does not contain element with name '$name'" + suffix,
        )
    }

    @JvmStatic
    fun checkStructureKind(json: JsonFormat, descriptor: SerialDescriptor) {
        // The result of the comparison is not used.
        descriptor.kind == StructureKinds.CLASS
    }
}
