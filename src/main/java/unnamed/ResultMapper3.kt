/*
 * Restores saved values by kind: kind 0 turns a SizedElement into a PackedSize of its packed size,
 * and any other kind rebuilds a ShadowStyle from a three-item list of color, offset and blur
 * radius.
 */
package unnamed

import androidx.compose.ui.graphics.Color

class SaverFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val element = value as SizedElement
                PackedSize(packSize(element.size()))
            }
            else -> {
                val values = value as List<*>

                // A stored false marks an unspecified color, otherwise an ARGB int
                val colorValue = values[0]
                // A null color entry fails at the !! with a NullPointerException, as do a null
                // offset or blur radius below.
                val color: Long = (if (colorValue != null) {
                    if (colorValue == false) Color.UNSPECIFIED else argbToColor(colorValue as Int)
                } else {
                    null
                })!!

                val offsetValue = values[1]
                val offset: Long = (if (offsetValue != null) {
                    SaverRegistry.offsetSaver.restore(offsetValue) as PackedOffset?
                } else {
                    null
                })!!.value

                val blurRadius = (values[2] as Float?)!!

                ShadowStyle(blurRadius, color, offset)
            }
        }
    }
}
