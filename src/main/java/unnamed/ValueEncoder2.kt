/*
 * Two-argument function whose behaviour depends on kind. Kind 0 compares its arguments for
 * equality. Any other kind saves a SpanStyle2 as a list, passing each property through its
 * ConverterRegistry saver with the given SaverScope.
 */
package unnamed

import kotlin.jvm.functions.Function2
import androidx.compose.ui.graphics.Color

class ValueEncoder2(private val kind: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? = when(kind) {
    // Uses equals(), so two distinct but structurally equal values compare as true.
    0 -> p1 == p2
    else -> {
      // Any other argument types make these casts throw ClassCastException.
      val saverScope = p1 as SaverScope
      val value = p2 as SpanStyle2
      // Builds 14 unkeyed entries, so each is identified only by its position. Foreground and
      // background are wrapped in Color before saving. fontSize and letterSpacing are wrapped in
      // ColorUtils so they can share textUnitSaver. Entry 5 is a fixed -1, and fontFeatureSettings
      // is stored as is, without a saver.
      ListFactory.arrayListOf(arrayOf<Any?>(
        ConverterRegistry.saveValue(
            Color(
                value = value.foreground.color()
            ), ConverterRegistry.colorSaver, saverScope),
        ConverterRegistry.saveValue(
            ColorUtils(
                packedValue = value.fontSize
            ), ConverterRegistry.textUnitSaver, saverScope),
        ConverterRegistry.saveValue(value.fontWeight,
            ConverterRegistry.fontWeightSaver, saverScope),
        ConverterRegistry.saveValue(value.fontStyle,
            ConverterRegistry.fontStyleSaver, saverScope),
        ConverterRegistry.saveValue(value.fontSynthesis,
            ConverterRegistry.fontSynthesisSaver, saverScope),
        -1,
        value.fontFeatureSettings,
        ConverterRegistry.saveValue(
            ColorUtils(
                packedValue = value.letterSpacing
            ), ConverterRegistry.textUnitSaver, saverScope),
        ConverterRegistry.saveValue(value.baselineShift,
            ConverterRegistry.baselineShiftSaver, saverScope),
        ConverterRegistry.saveValue(value.textGeometricTransform,
            ConverterRegistry.textGeometricTransformSaver, saverScope),
        ConverterRegistry.saveValue(value.localeList,
            ConverterRegistry.localeListSaver, saverScope),
        ConverterRegistry.saveValue(
            Color(
                value = value.background
            ), ConverterRegistry.colorSaver, saverScope),
        ConverterRegistry.saveValue(value.textDecoration,
            ConverterRegistry.textDecorationSaver, saverScope),
        ConverterRegistry.saveValue(value.shadow,
            ConverterRegistry.shadowSaver, saverScope),
      ))
    }
  }
}
