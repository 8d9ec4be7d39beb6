/*
 * Writes a map-like collection as a flat run of alternating key and value elements, and reads it
 * back one pair at a time into a mutable map builder. On write, serialize gets the entry count
 * from sizeOf and walks the entries from iterate, putting each key at an even index and its value
 * at the next one. On read, the base class calls readElement with a key's index, and readElement
 * then pulls the value that must come right after it.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder

public abstract class AbstractMapSerializer<Key, Value, Collection, Builder : MutableMap<Key, Value>>(
    public val keySerializer: KSerializer<Key>, public val valueSerializer: KSerializer<Value>
) : CollectionSerializerBase<Map.Entry<Key, Value>, Collection, Builder>() {

    final override fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder) {
        val key: Key = decoder.decodeSerializableElement(descriptor, index, keySerializer, null)
        // The value's index must be index + 1, so a key read at index 4 needs its value back at 5;
        // any other index fails decoding.
        val vr = decoder.decodeElementIndex(descriptor)
        if (vr == index + 1) {
            val entrySerializer = valueSerializer
            // An existing non-primitive value is passed on so it can be merged.
            builder[key] = if (builder.containsKey(key) && entrySerializer.descriptor.kind !is PrimitiveKind) {
                decoder.decodeSerializableElement(descriptor, vr, entrySerializer, MapUtils.valueFor(key, builder))
            } else {
                decoder.decodeSerializableElement(descriptor, vr, entrySerializer, null)
            }
        } else {
            Errors.fail("Value must follow key in a map, index for key: $index, returned index for value: $vr")
        }
    }

    final override fun serialize(encoder: Encoder, value: Collection) {
        val size = sizeOf(value)
        var index = 0
        // All elements go through est, the encoder returned by beginCollection, and endStructure
        // is called on it once the last pair is written.
        val est = encoder.beginCollection(descriptor, size)
        val iterator = iterate(value)
        while (iterator.hasNext()) {
            val (k, v) = iterator.next()
            est.encodeSerializableElement(descriptor, index++, keySerializer, k)
            est.encodeSerializableElement(descriptor, index++, valueSerializer, v)
        }
        est.endStructure(descriptor)
    }

}
