/*
 * Returns the date picker color set for the current color scheme, building it on the first call
 * and storing it in the scheme's a0 field so later calls return that same instance. The build also
 * needs the text field colors kept in the scheme's g0 field, which it creates and stores when
 * absent, and it embeds them as the last entry of the m05 set. The object also exposes a shared
 * callback instance and a fixed year range.
 */
package unnamed

import androidx.compose.runtime.Composable

internal object DatePickerColorsDefaults {
    /**
     * Adds nothing to kwe; a single shared instance is exposed just below.
     */
    class NoOpColorsCallback : kwe()
    val noOpColorsCallback = NoOpColorsCallback()

    /**
     * Inclusive range, so both 1900 and 2100 belong to it, 201 years in all.
     */
    val yearRange = 1900..2100

    @Composable
    fun datePickerColors(): m05 {
        // Everything below is read from and cached on this scheme object, so a different scheme
        // instance starts with empty a0 and g0 fields and gets its own build.
        val colorScheme = q73.a.current
        // Built once per color scheme and cached on it
        var defaultColors = colorScheme.a0
        // Only the first call for a scheme enters this block; afterwards the stored set is
        // returned at once.
        if (defaultColors == null) {
            // Outlined text field colors are cached as well; a cached set is refreshed
            // when the current text selection colors differ from the stored ones
            var textFieldColors = colorScheme.g0
            if (textFieldColors != null) {
                val selectionColors = lpg.a.current
                // This check sits inside the a0 null branch, so it runs only while the date picker
                // set is being built; once a0 is stored, a later change in selection colors does
                // not reach the returned set.
                if (textFieldColors.k != selectionColors) {
                    // The copy is written back to g0 and is also the one embedded in the set built
                    // below.
                    textFieldColors = thg.b(textFieldColors, 0L, selectionColors, 0L, -1025)
                    colorScheme.g0 = textFieldColors
                }
            } else {
                // No cached set exists yet, so a new one is built from the scheme, with the
                // selection colors taken from lpg.a.current at this moment.
                textFieldColors = thg(
                    q73.b(colorScheme, y1c.p),
                    q73.b(colorScheme, y1c.v),
                    z63.b(q73.b(colorScheme, y1c.c), 0.38f),
                    q73.b(colorScheme, y1c.j),
                    z63.i,
                    z63.i,
                    z63.i,
                    z63.i,
                    q73.b(colorScheme, y1c.a),
                    q73.b(colorScheme, y1c.i),
                    lpg.a.current,
                    q73.b(colorScheme, y1c.s),
                    q73.b(colorScheme, y1c.B),
                    z63.b(q73.b(colorScheme, y1c.f), 0.12f),
                    q73.b(colorScheme, y1c.m),
                    q73.b(colorScheme, y1c.r),
                    q73.b(colorScheme, y1c.A),
                    z63.b(q73.b(colorScheme, y1c.e), 0.38f),
                    q73.b(colorScheme, y1c.l),
                    q73.b(colorScheme, y1c.u),
                    q73.b(colorScheme, y1c.D),
                    z63.b(q73.b(colorScheme, y1c.h), 0.38f),
                    q73.b(colorScheme, y1c.o),
                    q73.b(colorScheme, y1c.q),
                    q73.b(colorScheme, y1c.z),
                    z63.b(q73.b(colorScheme, y1c.d), 0.38f),
                    q73.b(colorScheme, y1c.k),
                    q73.b(colorScheme, y1c.w),
                    q73.b(colorScheme, y1c.w),
                    z63.b(q73.b(colorScheme, y1c.c), 0.38f),
                    q73.b(colorScheme, y1c.w),
                    q73.b(colorScheme, y1c.t),
                    q73.b(colorScheme, y1c.C),
                    z63.b(q73.b(colorScheme, y1c.g), 0.38f),
                    q73.b(colorScheme, y1c.n),
                    q73.b(colorScheme, y1c.x),
                    q73.b(colorScheme, y1c.x),
                    z63.b(q73.b(colorScheme, y1c.x), 0.38f),
                    q73.b(colorScheme, y1c.x),
                    q73.b(colorScheme, y1c.y),
                    q73.b(colorScheme, y1c.y),
                    z63.b(q73.b(colorScheme, y1c.y), 0.38f),
                    q73.b(colorScheme, y1c.y),
                )
                colorScheme.g0 = textFieldColors
            }
            // The text field colors from either branch become the last argument, so the date
            // picker set carries them with it.
            defaultColors = m05(
                q73.b(colorScheme, a35.a),
                q73.b(colorScheme, a35.r),
                q73.b(colorScheme, a35.p),
                q73.b(colorScheme, a35.w),
                q73.b(colorScheme, a35.v),
                colorScheme.s,
                q73.b(colorScheme, a35.E),
                z63.b(q73.b(colorScheme, a35.E), 0.38f),
                q73.b(colorScheme, a35.m),
                q73.b(colorScheme, a35.C),
                z63.b(q73.b(colorScheme, a35.C), 0.38f),
                q73.b(colorScheme, a35.B),
                z63.b(q73.b(colorScheme, a35.B), 0.38f),
                q73.b(colorScheme, a35.n),
                z63.b(q73.b(colorScheme, a35.n), 0.38f),
                q73.b(colorScheme, a35.j),
                z63.b(q73.b(colorScheme, a35.j), 0.38f),
                q73.b(colorScheme, a35.i),
                z63.b(q73.b(colorScheme, a35.i), 0.38f),
                q73.b(colorScheme, a35.m),
                q73.b(colorScheme, a35.k),
                q73.b(colorScheme, a35.t),
                q73.b(colorScheme, a35.u),
                q73.b(colorScheme, dx5.a),
                textFieldColors,
            )
            colorScheme.a0 = defaultColors
        }
        return defaultColors
    }
}
