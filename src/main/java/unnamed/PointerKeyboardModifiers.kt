package unnamed

/**
 * Keyboard modifiers of a pointer event, packed into a single [Int].
 *
 * @param packedValue [Int] representation of all the key modifiers.
 */
@JvmInline
value class PointerKeyboardModifiers(val packedValue: Int) {}
