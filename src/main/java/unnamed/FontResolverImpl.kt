package unnamed

import android.graphics.Typeface
import androidx.compose.runtime.Composable

/**
 * Resolves platform typefaces from a family name, a font weight and a style.
 */
class FontResolverImpl : PlatformTypefaceResolver
{
    companion object {
        // Packs a non-negative start and end into a single long.
        fun packRange(start: Int, end: Int): Long {
            if (start < 0 || end < 0) {
                RangeChecks.failPrecondition("start and end cannot be negative. [start: $start, end: $end]")
            }
            // start fills the high 32 bits and end the low 32: packRange(3, 7) is
            // 0x0000000300000007. The mask keeps end's sign bits out of start.
            return (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
        }

        // Clamps both ends of a packed range to 0..maxLength; an unchanged range is returned as is.
        fun coerceRange(maxLength: Int, range: Long): Long {
            val start = (range shr 32).toInt()
            val end = (range and 0xffffffffL).toInt()
            // For maxLength 5, a range of (-2, 9) becomes (0, 5).
            val newStart = start.coerceAtLeast(0).coerceAtMost(maxLength)
            val newEnd = end.coerceAtLeast(0).coerceAtMost(maxLength)
            // Returning the same Long when nothing changed avoids re-packing.
            if (newStart == start && newEnd == end) {
                return range
            }
            return packRange(newStart, newEnd)
        }

        fun createTypeface(name: String?, al: BrandModel, i: Int,): Typeface {

            if (i == 0 && al == BrandModel.Normal && (name == null || name.isEmpty())) {
                return Typeface.DEFAULT
            }

            val typefaceStyle = ModifierFactory2.computeFlags(al, i)

            return if (name == null || name.isEmpty()) {
                Typeface.defaultFromStyle(typefaceStyle)
            } else {
                Typeface.create(name, typefaceStyle)
            }
        }

        @Composable
        fun systemBarsInsets(): SystemBarsInsets = SystemBarsInsets(
            WindowInsets.systemBars,
            WindowInsets.displayCutout
        )

        /**
         * One element is held as itself, two or more as an ArrayList; null previous means none
         * yet. An existing ArrayList is mutated in place.
         */
        fun appendToList(previous: Any?, element: Any?): Any? {
            if (previous == null) return element

            if (previous is ArrayList<*>) {
                @Suppress("UNCHECKED_CAST")
                (previous as ArrayList<Any?>).add(element)
                return previous
            }

            // We know we will need at least 2 entries in the list, and
            // currently have previous as a single object that is not a list.
            // Create a list of capacity '4' so we resize once or twice if necessary.
            return ArrayList<Any?>(4).apply {
                add(previous)
                add(element)
            }
        }

        /**
         * subSequence throws if the start and end read from l fall outside sequence or start
         * exceeds end.
         */
        fun substringOf(l: Long, sequence: CharSequence): String {
            val start = start(l)
            val end = end(l)
            return sequence.subSequence(start, end).toString()
        }
    }

    override fun createTypeface(
        al: BrandModel,
        i: Int
    ): Typeface = createTypeface(null, al, i)

    override fun createVariableTypeface(
        vt: LabeledValue,
        al: BrandModel,
        i: Int
    ): Typeface {
        var familyName = vt.key
        // Weights are bucketed by hundreds: 300 takes -light, 500 -medium, 900 -black; 400, 600,
        // 700 and 1100 or more keep the plain family.
        val fontSizeGroup = al.weight / 100
        familyName = when (fontSizeGroup) {
            0, 1 -> {
                TextJoiner.join(familyName, "-thin")
            }
            in 2..3 -> {
                TextJoiner.join(familyName, "-light")
            }
            4 -> {
                familyName
            }
            5 -> {
                TextJoiner.join(familyName, "-medium")
            }
            in 6..7 -> {
                familyName
            }
            in 8..10 -> {
                TextJoiner.join(familyName, "-black")
            }
            else -> {
                familyName
            }
        }
        val fallbackTypeface: Typeface?
        if (familyName.isEmpty()) {
            fallbackTypeface = null
        } else {
            // A suffixed name that resolves to a default typeface for this weight and style is
            // discarded.
            fallbackTypeface =
                createTypeface(familyName, al, i)
                    // create never returns null, so the result is only used when it differs
                    // from the default typefaces for the same weight and style.
                    .takeUnless { fallbackTypeface ->
                        fallbackTypeface == Typeface.create(
                            Typeface.DEFAULT,
                            ModifierFactory2.computeFlags(al, i)
                        ) || fallbackTypeface == createTypeface(
                            null,
                            al,
                            i
                        )
                    }
        }
        // Falls back to the unsuffixed key when the suffixed name is empty or resolved to a
        // default.
        return fallbackTypeface
            ?: createTypeface(vt.key, al, i)
    }
}
