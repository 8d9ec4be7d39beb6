/*
 * Supplies radio button defaults: a shared Overlay instance and a set of four colors taken from
 * the current color scheme. colors builds the set from scheme tokens and gives the last two a 0.38
 * alpha.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.slack.circuit.overlay.Overlay

object RadioButtonDefaults {

    @JvmField
    val content = Overlay(386884748, false, RadioButtonSlot(0))

    @Composable
    fun colors(): ColorSet {
        val scheme = ColorSchemes.localScheme.current
        // The colors are built once per scheme and cached on it.
        return scheme.radioButtonColors ?: ColorSet(
            ColorSchemes.fromToken(scheme, ColorTokens.accentColor),
            ColorSchemes.fromToken(scheme, ColorTokens.variantColor),
            Colors.withAlpha(ColorSchemes.fromToken(scheme, ColorTokens.surfaceContentColor), 0.38f),
            Colors.withAlpha(ColorSchemes.fromToken(scheme, ColorTokens.contentColor), 0.38f)
        ).also { scheme.radioButtonColors = it }
    }
}
