/*
 * Reports whether the event in the batch whose id matches the key is pressed; a key with no
 * matching event gives false.
 */
package unnamed

class ItemStateChecker(
    val callback: ValueSource<InputSample>,
    val state: MotionEventBatch,
) {
    var dirty: Boolean = false

    fun isItemEnabled(key: Long): Boolean =
        state.events.firstOrNull { PointerKey.matches(it.id, key) }?.pressed ?: false
}
