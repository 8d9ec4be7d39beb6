/*
 * Builds a filled text field's colour set, caches it on the colour scheme and draws the field
 * decoration with it. buildTextFieldColors is the shared entry: it returns the thg held in the
 * scheme's h0 field, rebuilds it when its k differs from the given layoutDirection, or creates and
 * stores one on first use. textFieldColors passes overrides through thg.a on that cached set, and
 * decorationBox uses it as its default colors before handing everything to tjg.a.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.ComposableLambda

object ColorsFactory {
    /**
     * Shows value's transformed text in a filled decoration; label, suffix, interactionSource,
     * paddingValues, colors and trailingIcon go to tjg.a alongside fixed flags and nulls.
     */
    @Composable
    fun decorationBox(
        value: String,
        label: @Composable (() -> Unit)?,
        interactionSource: udb,
        suffix: @Composable (() -> Unit)?,
        shape: s4f = u5f.a(b87.d),
        colors: thg = buildTextFieldColors(q73.a.current, lpg.a.current),
        paddingValues: h4c,
        trailingIcon: ComposableLambda
    ) {
        val visualTransformation = trh.a.a
        // Keyed on value and the transformation, so wrapping in t10 and transforming rerun only
        // when either changes, not on each recomposition.
        val annotatedText = remember(value, visualTransformation) { visualTransformation.a(t10(value)) }
        // annotatedText.a.b, taken from the transformed result, is what reaches tjg.a rather than
        // value itself.
        tjg.a(
            hng.Filled,
            annotatedText.a.b,
            label,
            bkg.b(0),
            null,
            suffix,
            null,
            true,
            true,
            false,
            interactionSource,
            paddingValues,
            colors,
            trailingIcon
        )
    }

    /**
     * Returns thg.a applied to the cached set for the current q73 and lpg locals; parameters left
     * at their defaults pass z63.j on.
     */
    @Composable
    fun textFieldColors(
        focusedTextColor: Long,
        unfocusedTextColor: Long,
        throttleTime: Long = z63.j,
        disabledTextColor: Long = z63.j,
        focusedLabelColor: Long,
        unfocusedLabelColor: Long,
        disabledLabelColor: Long = z63.j,
        focusRequestedState: Long,
        focusedHint: Long = z63.j,
        binder: Long,
        validator: Long,
        disabledHint: Long = z63.j,
        backgroundColor: Long = z63.j,
        transitionDuration: Long = z63.j,
        borderColor: Long = z63.j,
        endColor: Long = z63.j,
        labelStyle: Long = z63.j,
        leadingIconColor: Long = z63.j,
        trailingIconColor: Long = z63.j,
        errorCounterColor: Long = z63.j,
        errorCounterState: Long = z63.j,
        errorCounterEventName: Long,
        focusGainedHandler: Long,
        errorSupporting: Long = z63.j,
        unfocusedSupportingTextColor: Long = z63.j,
        disabledSupportingColor: Long = z63.j,
        disabledCounterColor: Long = z63.j,
        supportingColor: Long = z63.j,
        counterTint: Long = z63.j
    ): thg {
        // Parameters keep declaration order, but z63.j fills five slots in between, null follows
        // focusedHint and eight z63.j values end the list, so a new parameter must go at its exact
        // position in thg.a.
        return buildTextFieldColors(
            q73.a.current,
            lpg.a.current
        ).a(
            focusedTextColor,
            unfocusedTextColor,
            throttleTime,
            disabledTextColor,
            focusedLabelColor,
            unfocusedLabelColor,
            z63.j,
            disabledLabelColor,
            focusRequestedState,
            focusedHint,
            null,
            binder,
            validator,
            z63.j,
            disabledHint,
            backgroundColor,
            transitionDuration,
            z63.j,
            borderColor,
            endColor,
            labelStyle,
            z63.j,
            leadingIconColor,
            trailingIconColor,
            errorCounterColor,
            z63.j,
            errorCounterState,
            errorCounterEventName,
            focusGainedHandler,
            errorSupporting,
            unfocusedSupportingTextColor,
            disabledSupportingColor,
            disabledCounterColor,
            supportingColor,
            counterTint,
            z63.j,
            z63.j,
            z63.j,
            z63.j,
            z63.j,
            z63.j,
            z63.j,
            z63.j
        )
    }

    fun buildTextFieldColors(
        colorScheme: m73,
        layoutDirection: jpg
    ): thg {
        // A non-null h0 is reused instead of repeating the lookups below.
        val colorsFactory = colorScheme.h0
        if (colorsFactory != null) {
            // When the cached k differs from layoutDirection, thg.b derives a replacement carrying
            // the new value plus fixed arguments, and it replaces the cache so later calls reuse
            // it.
            if (colorsFactory.k != layoutDirection) {
                return thg.b(colorsFactory, 0L, layoutDirection, 0L, -1025).also {
                    colorScheme.h0 = it
                }
            }
            return colorsFactory
        }
        // First use: each slot reads a b87 token through q73.b, some combined with a second b87
        // token through z63.b; layoutDirection is passed eleventh, and tokens such as b87.c fill
        // several slots.
        val colors = thg(
            q73.b(colorScheme, b87.y),
            q73.b(colorScheme, b87.D),
            z63.b(q73.b(colorScheme, b87.g), b87.h),
            q73.b(colorScheme, b87.s),
            q73.b(colorScheme, b87.c),
            q73.b(colorScheme, b87.c),
            q73.b(colorScheme, b87.c),
            q73.b(colorScheme, b87.c),
            q73.b(colorScheme, b87.b),
            q73.b(colorScheme, b87.r),
            layoutDirection,
            q73.b(colorScheme, b87.x),
            q73.b(colorScheme, b87.a),
            z63.b(q73.b(colorScheme, b87.e), b87.f),
            q73.b(colorScheme, b87.q),
            q73.b(colorScheme, b87.A),
            q73.b(colorScheme, b87.I),
            z63.b(q73.b(colorScheme, b87.k), b87.l),
            q73.b(colorScheme, b87.u),
            q73.b(colorScheme, b87.C),
            q73.b(colorScheme, b87.K),
            z63.b(q73.b(colorScheme, b87.o), b87.p),
            q73.b(colorScheme, b87.w),
            q73.b(colorScheme, b87.z),
            q73.b(colorScheme, b87.H),
            z63.b(q73.b(colorScheme, b87.i), b87.j),
            q73.b(colorScheme, b87.t),
            q73.b(colorScheme, b87.E),
            q73.b(colorScheme, b87.E),
            z63.b(q73.b(colorScheme, b87.g), b87.h),
            q73.b(colorScheme, b87.E),
            q73.b(colorScheme, b87.B),
            q73.b(colorScheme, b87.J),
            z63.b(q73.b(colorScheme, b87.m), b87.n),
            q73.b(colorScheme, b87.v),
            q73.b(colorScheme, b87.F),
            q73.b(colorScheme, b87.F),
            z63.b(q73.b(colorScheme, b87.F), b87.h),
            q73.b(colorScheme, b87.F),
            q73.b(colorScheme, b87.G),
            q73.b(colorScheme, b87.G),
            z63.b(q73.b(colorScheme, b87.G), b87.h),
            q73.b(colorScheme, b87.G)
        )
        // Stored before returning so the next call finds it in h0.
        colorScheme.h0 = colors
        return colors
    }
}
