/*
 * Creates typefaces from a weight and style, optionally for a named variable font family.
 */
package unnamed

import android.graphics.Typeface

interface TypefaceProvider {
    fun createTypeface(weight: TypefaceWeight, style: Int): Typeface
    fun createVariableTypeface(family: FontFamilyName, weight: TypefaceWeight, style: Int): Typeface
}
