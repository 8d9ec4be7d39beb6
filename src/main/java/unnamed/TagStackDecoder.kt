/*
 * Decodes values through per-tag hooks, where a tag is an element name taken from the descriptor.
 * Element calls such as decodeIntElement pass the name straight to the tagged hook.
 * decodeSerializableElement instead pushes the name onto tagStack, so the nested serializer's
 * plain call, such as decodeInt, pops it and hands it to the same hook. hasPendingTag records that
 * such a pop happened, so the element method pops the tag itself only when nothing else did.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

abstract class TagStackDecoder : Decoder, Decoder2 {
    /**
     * Set by every popTag and reset after each serializable element, so one element's pop never
     * counts for the next.
     */
    var hasPendingTag: Boolean = false

    val tagStack: ArrayList<String> = ArrayList()

    abstract override fun <T> decodeSerializableValue(deserializer: ValueDeserializer<out T>): T

    abstract fun decodeTaggedInline(tag: Any, descriptor: SerialDescriptor): Decoder

    abstract fun decodeTaggedByte(value: Any): Byte
    abstract fun decodeTaggedInt(value: Any): Int
    abstract fun decodeTaggedLong(value: Any): Long
    abstract fun decodeTaggedShort(value: Any): Short
    abstract fun decodeTaggedFloat(value: Any): Float
    abstract fun decodeTaggedDouble(value: Any): Double

    abstract fun decodeTaggedBoolean(value: Any): Boolean
    abstract fun decodeTaggedChar(value: Any): Char

    abstract fun decodeTaggedString(value: Any): String
    abstract fun decodeTaggedEnum(value: Any, descriptor: SerialDescriptor): Int

    open fun elementName(descriptor: SerialDescriptor, index: Int): String =
        descriptor.getElementName(index)

    fun elementTag(descriptor: SerialDescriptor, index: Int): String {
        val key = elementName(descriptor, index)
        tagStack.lastOrNull()
        return key
    }

    /**
     * Builds a path string from the stack, e.g. ["user", "name"] gives $.user.name and an empty
     * stack gives $.
     */
    fun currentPath(): String =
        if (tagStack.isEmpty()) "$" else "$." + tagStack.joinToString(".")

    /**
     * Removes the most recent tag. The stack must not be empty, since removeAt(lastIndex) then
     * throws.
     */
    fun popTag(): Any {
        val last = tagStack.removeAt(tagStack.lastIndex)
        hasPendingTag = true
        return last
    }

    override fun decodeInlineElement(descriptor: ArrayDescriptor, index: Int): Decoder =
        decodeTaggedInline(elementTag(descriptor, index), descriptor.getElementDescriptor(index))

    /**
     * Plain reads work only after an element method has pushed a tag, and each one consumes that
     * tag rather than reading a fresh element name.
     */
    override fun decodeFloat(): Float = decodeTaggedFloat(popTag())
    override fun decodeFloatElement(descriptor: ArrayDescriptor, index: Int): Float =
        decodeTaggedFloat(elementTag(descriptor, index))


    override fun decodeByteElement(descriptor: ArrayDescriptor, index: Int): Byte =
        decodeTaggedByte(elementTag(descriptor, index))

    override fun decodeDouble(): Double = decodeTaggedDouble(popTag())
    override fun decodeDoubleElement(descriptor: ArrayDescriptor, index: Int): Double =
        decodeTaggedDouble(elementTag(descriptor, index))


    override fun decodeLong(): Long = decodeTaggedLong(popTag())
    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long =
        decodeTaggedLong(elementTag(descriptor, index))


    override fun decodeInt(): Int = decodeTaggedInt(popTag())
    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int =
        decodeTaggedInt(elementTag(descriptor, index))


    override fun decodeShort(): Short = decodeTaggedShort(popTag())
    override fun decodeByte(): Byte = decodeTaggedByte(popTag())

    override fun decodeCharElement(descriptor: ArrayDescriptor, index: Int): Char =
        decodeTaggedChar(elementTag(descriptor, index))

    override fun decodeBooleanElement(descriptor: ArrayDescriptor, index: Int): Boolean =
        decodeTaggedBoolean(elementTag(descriptor, index))

    override fun decodeShortElement(descriptor: ArrayDescriptor, index: Int): Short =
        decodeTaggedShort(elementTag(descriptor, index))

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String =
        decodeTaggedString(elementTag(descriptor, index))

    override fun decodeBoolean(): Boolean = decodeTaggedBoolean(popTag())
    override fun decodeChar(): Char = decodeTaggedChar(popTag())
    override fun decodeString(): String = decodeTaggedString(popTag())
    override fun decodeEnum(descriptor: SerialDescriptor): Int =
        decodeTaggedEnum(popTag(), descriptor)

    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: ValueDeserializer<out T>,
        previousValue: T?,
    ): T {
        // Example: for element "name", the name is pushed, decodeString pops it and calls
        // decodeTaggedString("name"), and the set flag then skips a second pop.
        tagStack.add(elementTag(descriptor, index))
        val value = decodeSerializableValue(deserializer)
        // If the nested serializer read its elements without popping, the tag is still on the
        // stack and is removed here, which keeps pushes and pops balanced.
        if (!hasPendingTag) popTag()
        hasPendingTag = false
        return value
    }


    override fun decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: KSerializer<*>,
        previousValue: Any?,
    ): Any? {
        tagStack.add(elementTag(descriptor, index))
        val value = when {
            // A value is read when its serializer accepts null or decodeNotNullMark reports a
            // present value. Otherwise the result is null, and the tag pushed above is popped
            // below.
            deserializer.descriptor.isNullable || decodeNotNullMark() ->
                decodeSerializableValue(deserializer)

            else -> null
        }
        if (!hasPendingTag) popTag()
        hasPendingTag = false
        return value
    }
}
