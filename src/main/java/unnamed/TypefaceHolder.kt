/*
 * Holds a typeface that may be null.
 */
package unnamed

import android.graphics.Typeface

class TypefaceHolder(
    val typeface: Typeface?,
)
