/*
 * Maps the HLG and PQ HDR types to their BT.2020 platform color spaces; any other type gives null.
 */
package unnamed

import android.graphics.ColorSpace

fun ColorSpaceType.toColorSpace(): ColorSpace? = when (this) {
    HdrColorSpaces.HLG -> ColorSpace.get(ColorSpace.Named.BT2020_HLG)
    HdrColorSpaces.PQ -> ColorSpace.get(ColorSpace.Named.BT2020_PQ)
    else -> null
}
