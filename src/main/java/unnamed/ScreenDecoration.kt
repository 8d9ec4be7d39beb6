/*
 * BaseDecoration constructed with 0 that holds two separate SlotHolder instances.
 */
package unnamed

class ScreenDecoration : BaseDecoration(0) {
    val firstSlot: SlotHolder = SlotHolder()

    val secondSlot: SlotHolder = SlotHolder()
}
