package unnamed

import android.graphics.Typeface

/**
 * Creates typefaces with an explicit weight and italic style.
 */
object TypefaceHelper {
    @JvmStatic
    fun createTypeface(
        family: Typeface?,
        weight: Int,
        italic: Boolean,
    ): Typeface {
        // Requires API 28 or later; weight must be between 1 and 1000.
        return Typeface.create(family, weight, italic)
    }
}
