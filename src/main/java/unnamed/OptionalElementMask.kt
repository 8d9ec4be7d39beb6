/*
 * Builds masks with one bit per descriptor element: the first 64 elements go in firstWordMask and
 * the rest in wordMasks.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class OptionalElementMask(
    val descriptor: SerialDescriptor,
    val optionalPropertySetter: ReadIfAbsentFunction,
) {
    var firstWordMask: Long
    val wordMasks: LongArray

    init {
        val bitCount = descriptor.elementsCount
        // Bits past the last element index are set so that only real element indices start clear
        if (bitCount <= Long.SIZE_BITS) {
            // For 3 elements, -1L shl 3 leaves bits 0 to 2 clear. Exactly 64 elements needs 0,
            // because a shift by 64 wraps to 0.
            firstWordMask = if (bitCount != Long.SIZE_BITS) -1L shl bitCount else 0L
            wordMasks = EMPTY_WORDS
        } else {
            firstWordMask = 0L
            val wordCount = (bitCount - 1).ushr(6)
            val words = LongArray(wordCount)
            val tailBits = bitCount and (Long.SIZE_BITS - 1)
            if (tailBits != 0) {
                // Long shifts use only the low six bits. For 70 elements, wordCount is 1 and -1L
                // shl 70 acts as shl 6, which clears the bits for elements 64 to 69.
                words[wordCount - 1] = -1L shl bitCount
            }
            wordMasks = words
        }
    }

    companion object {
        val EMPTY_WORDS = LongArray(0)
    }
}
