/*
 * Declares the per-element writing calls of a structured encoder. Each call writes one typed value
 * at an element index of the structure a descriptor describes. The nullable and serializable
 * variants take a serializer for non-primitive values, and endStructure finishes the structure.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

public interface ElementEncoder {

    /**
     * Lets the implementation decide, per descriptor, whether elements that hold their default
     * value are written at all.
     */
    public fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean

    public fun encodeByteElement(descriptor: ArrayDescriptor, index: Int, value: Byte)

    public fun encodeShortElement(descriptor: ArrayDescriptor, index: Int, value: Short)

    public fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long)

    public fun encodeFloatElement(descriptor: ArrayDescriptor, index: Int, value: Float)

    public fun encodeDoubleElement(descriptor: ArrayDescriptor, index: Int, value: Double)

    public fun encodeBooleanElement(descriptor: ArrayDescriptor, index: Int, value: Boolean)

    public fun encodeCharElement(descriptor: ArrayDescriptor, index: Int, value: Char)

    public fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)

    /**
     * Returns an Encoder for writing the inline value at this index, instead of taking the value
     * directly.
     */
    public fun encodeInlineElement(descriptor: ArrayDescriptor, index: Int): Encoder

    public fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: KSerializer<T>,
        value: T
    )


    /**
     * Same as encodeSerializableElement, but value may be null; the serializer is only needed for
     * non-null values of T.
     */
    public fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerialEncodedValue<in T>,
        value: T?
    )

    /**
     * Reports the element count of a collection at the given index before its elements are
     * written.
     */
    public fun encodeCollectionSize(index: Int, size: Int, descriptor: SerialDescriptor)

    /**
     * Called once all elements of the structure described by descriptor have been written.
     */
    public fun endStructure(descriptor: SerialDescriptor)

}
