/*
 * Copy-on-write helpers for flat Any? arrays that keep pairs in adjacent slots, plus small
 * adapters for parent data and modifiers. Each array helper builds a fresh array and leaves its
 * receiver unchanged.
 */
package unnamed

import androidx.compose.ui.Modifier

internal const val EMPTY_INDEX = 0

internal fun Array<Any?>.insertPair(
    i: Int,
    keyForInsert: Any?,
    valueForInsert: Any?,
): Array<Any?> {
    // The result is two slots longer. For example, with size 4 and i = 2, slots 0–1 are copied,
    // old slots 2–3 move to 4–5, and the new pair fills slots 2–3. i must lie in 0..size.
    val newObjectData = arrayOfNulls<Any?>(size + 2)
    copyInto(newObjectData, endIndex = i)
    copyInto(newObjectData, i + 2, i, size)
    newObjectData[i] = keyForInsert
    newObjectData[i + 1] = valueForInsert
    return newObjectData
}

internal fun Array<Any?>.removePair(i: Int): Array<Any?> {
    // Drops slots i and i+1 and shifts the later entries left by two. The receiver needs at least
    // two slots.
    val newObjectData = arrayOfNulls<Any?>(size - 2)
    copyInto(newObjectData, endIndex = i)
    copyInto(newObjectData, i, i + 2, size)
    return newObjectData
}

internal fun Array<Any?>.removeAt(i: Int): Array<Any?> {
    val newObjectData = arrayOfNulls<Any?>(size - 1)
    copyInto(newObjectData, endIndex = i)
    copyInto(newObjectData, i, i + 1, size)
    return newObjectData
}

/**
 * Returns null when the parent data is not a ParentDataHolder.
 */
internal fun ParentDataMeasurable.readValue(): Any? {
    return (parentData as? ParentDataHolder)?.value
}

// Returns the 5-bit segment of this value that starts at bit [numberOfBitsToDrop].
internal fun Int.extractBits(numberOfBitsToDrop: Int): Int {
    return (this shr numberOfBitsToDrop) and 0x1F
}

internal fun Modifier.withValue(value: Any?): Modifier {
    return this then ValueModifierElement(value)
}
