/*
 * A plugin-style serial descriptor with one element slot whose isInline is always true, and whose
 * equality is limited to other descriptors of this same class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serial descriptor that reports itself as inline.
 */
class InlineSerialDescriptor(
    serialName: String,
    serializer: UnsupportedSerializer
) : PluginGeneratedSerialDescriptor(serialName, serializer, 1) {
    private val inlineFlag = true

    /**
     * Equal only to another InlineSerialDescriptor with the same serial name, inline flag and type
     * parameter descriptors, and with matching element serial names and kinds at each position.
     * Any other SerialDescriptor with the same name is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialDescriptor) return false
        if (serialName != other.serialName) return false

        if (other is InlineSerialDescriptor &&
            inlineFlag == other.inlineFlag &&
            typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)
        ) {
            val thisElementsCount = elementsCount
            val otherElementsCount = other.elementsCount
            if (thisElementsCount != otherElementsCount) return false

            for (i in 0 until thisElementsCount) {
                if (
                    getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName ||
                    getElementDescriptor(i).kind != other.getElementDescriptor(i).kind
                ) {
                    return false
                }
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Multiplies the parent class's hash by 31, so equal descriptors still share a hash.
     */
    override fun hashCode(): Int = super.hashCode() * 31

    override val isInline: Boolean get() = inlineFlag
}
