package unnamed

import android.text.StaticLayout

/**
 * Turns off bounds-based width on a StaticLayout builder. The builder method exists only from API
 * level 35.
 */
object StaticLayoutBuilderHelper {

    @JvmStatic
    fun disableUseBoundsForWidth(builder: StaticLayout.Builder) {
        builder.setUseBoundsForWidth(false)
    }
}
