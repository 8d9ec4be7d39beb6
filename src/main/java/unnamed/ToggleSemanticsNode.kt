/*
 * A clickable node for a checkable control. In y2 it writes the On or Off toggle state, a
 * Presets.SECOND value and an mb6 value onto the receiver. It also writes a value from
 * z77.a(checked), but only when that value is non-null.
 */
package unnamed

class ToggleSemanticsNode(
    var checked: Boolean,
    interactionSource: udb,
    enabled: Boolean,
    options: ClickableOptionsExt?,
    var onCheckedChange: ((Boolean) -> Unit)?
) : b33(interactionSource, null, false, enabled, null, options, cvg(onCheckedChange, checked)) {

    val clickHandler = ShowCoverAction(this, 4)

    override fun y2(receiver: DrawScope2) {
        ScreenEventHandler8.o(receiver, if (checked) evg.On else evg.Off)
        ScreenEventHandler8.e(receiver, Presets.SECOND)
        val value = z77.a(checked)
        if (value != null) {
            ScreenEventHandler8.h(receiver, value)
        }
        ScreenEventHandler8.c(receiver, mb6(receiver, 1))
    }

}
