/*
 * Parses SVG-style path data into Compose PathNode commands. parse trims surrounding whitespace,
 * then for each command letter reads the numbers that follow into the shared values buffer and
 * turns them into nodes, grouped by the command's argument count. Lowercase letters give relative
 * nodes, and Z/z close the path. An unknown letter reports a failure and makes the whole result
 * null.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathNode
import java.util.ArrayList
import kotlin.math.min

/**
 * Each parser reuses its own values buffer across commands and calls, so a single instance is not
 * meant to be shared between concurrent parses.
 */
class PathDataParser {
    /**
     * Buffer for the current command's numbers. It must be non-null before parse runs, and it
     * grows by doubling once it fills. Example: with size 4, storing the fourth number copies it
     * to size 8.
     */
    var values: FloatArray? = null

    /**
     * Returns the node list, or null on an unknown command. A string with no command letters gives
     * an empty list.
     */
    fun parse(pathData: String?): ArrayList<PathNode>? {
        val curves = ArrayList<PathNode>()

        // A null pathData throws here.
        var end = pathData!!.length
        var start = 0

        // Leading and trailing characters up to and including space are trimmed, so control
        // characters count as whitespace too.
        while (start < end && pathData[start] <= ' ') {
            start++
        }

        while (end > start && pathData[end - 1] <= ' ') {
            end--
        }

        // Count of numbers read for the current command; it indexes into values.
        var currentSize2 = 0
        while (start < end) {
            var currentSize = start
            var cmd = '\u0000'
            // Skip to the next letter; 'e' belongs to a number's exponent
            while (true) {
                currentSize = start + 1
                cmd = pathData[start]
                // Setting bit 0x20 folds uppercase ASCII letters to lowercase, and the product
                // test holds only for codes from 'a' to 'z'. Any other character, including digits
                // before the first command, is skipped.
                val lowerCaseChar = cmd.code or 0x20
                if ((lowerCaseChar - 'z'.code) * (lowerCaseChar - 'a'.code) <= 0 && lowerCaseChar != 'e'.code) {
                    break
                }
                // No letter is left before the end, so cmd is cleared and nothing more is parsed.
                if (currentSize >= end) {
                    cmd = '\u0000'
                    break
                }
                start = currentSize
            }
            if (cmd != '\u0000') {
                val lowerCaseChar = cmd.code or 0x20
                // Z/z take no numbers, so the scan goes straight to building the node.
                if (lowerCaseChar != 'z'.code) {
                    while (currentSize < end && pathData[currentSize] <= ' ') {
                        currentSize++
                    }
                    val isArcCommand = lowerCaseChar == 'a'.code
                    currentSize2 = 0
                    var data: Float
                    do {
                        // Arc flags may be written without separators, so each is read as a single char
                        val endOfNumber = if (isArcCommand && 3 <= currentSize2 && currentSize2 < 5) {
                            min(currentSize + 1, end)
                        } else {
                            end
                        }
                        // nextFloat packs its result: the upper 32 bits hold the index just past
                        // the number, and the lower 32 bits hold the float's bits. NaN means no
                        // number was read there.
                        val endPosition: Long = PathFloatReader.nextFloat(currentSize, endOfNumber, pathData)
                        currentSize = (endPosition ushr 32).toInt()
                        data = Float.fromBits((endPosition and 0xFFFFFFFFL).toInt())
                        // A NaN stops the loop, which ends the command's argument list at the next
                        // non-number.
                        if (!data.isNaN()) {
                            val current = values!!
                            val next = currentSize2 + 1
                            current[currentSize2] = data
                            if (next >= current.size) {
                                values = current.copyOf(next * 2)
                            }
                            currentSize2 = next
                        }
                        // Spaces, control characters and commas all count as separators between
                        // numbers.
                        while (currentSize < end && (pathData[currentSize] <= ' ' || pathData[currentSize] == ',')) {
                            currentSize++
                        }
                    } while (currentSize < end && !data.isNaN())
                }
                val floatValues = values
                // Each case takes numbers in groups of its argument count and drops a trailing
                // partial group. Example: 'L' with 5 numbers loops i = 0 and 2, giving two LineTo
                // nodes, and the fifth number is ignored.
                when (cmd) {
                    'A' -> {
                        // Seven numbers make one arc, and flags 3 and 4 are true when non-zero.
                        // Example: "A5,5 0 11 10,10" reads the flags as single characters '1' and
                        // '1', giving ArcTo(5, 5, 0, true, true, 10, 10).
                        for (i in 0..currentSize2 - 7 step 7) {
                            curves.add(
                                PathNode.ArcTo(
                                    floatValues!![i + 0],
                                    floatValues[i + 1],
                                    floatValues[i + 2],
                                    floatValues[i + 3].compareTo(0.0f) != 0,
                                    floatValues[i + 4].compareTo(0.0f) != 0,
                                    floatValues[i + 5],
                                    floatValues[i + 6],
                                )
                            )
                        }
                    }
                    'C' -> {
                        for (i in 0..currentSize2 - 6 step 6) {
                            curves.add(PathNode.CurveTo(floatValues!![i + 0], floatValues[i + 1], floatValues[i + 2], floatValues[i + 3], floatValues[i + 4], floatValues[i + 5]))
                        }
                    }
                    'H' -> {
                        for (i in 0..currentSize2 - 1) {
                            curves.add(PathNode.HorizontalTo(floatValues!![i]))
                        }
                    }
                    'L' -> {
                        for (i in 0..currentSize2 - 2 step 2) {
                            curves.add(PathNode.LineTo(floatValues!![i + 0], floatValues[i + 1]))
                        }
                    }
                    'M' -> {
                        // The first pair is a MoveTo and any later pairs become LineTo. Example:
                        // "M10,20 30,40" gives MoveTo(10, 20) and LineTo(30, 40). With fewer than
                        // two numbers, no node is added.
                        if (currentSize2 - 2 >= 0) {
                            curves.add(PathNode.MoveTo(floatValues!![0], floatValues[1]))
                            for (i in 2..currentSize2 - 2 step 2) {
                                curves.add(PathNode.LineTo(floatValues[i + 0], floatValues[i + 1]))
                            }
                        }
                    }
                    'Q' -> {
                        for (i in 0..currentSize2 - 4 step 4) {
                            curves.add(PathNode.QuadTo(floatValues!![i + 0], floatValues[i + 1], floatValues[i + 2], floatValues[i + 3]))
                        }
                    }
                    'S' -> {
                        for (i in 0..currentSize2 - 4 step 4) {
                            curves.add(PathNode.ReflectiveCurveTo(floatValues!![i + 0], floatValues[i + 1], floatValues[i + 2], floatValues[i + 3]))
                        }
                    }
                    'T' -> {
                        for (i in 0..currentSize2 - 2 step 2) {
                            curves.add(PathNode.ReflectiveQuadTo(floatValues!![i + 0], floatValues[i + 1]))
                        }
                    }
                    'V' -> {
                        for (i in 0..currentSize2 - 1) {
                            curves.add(PathNode.VerticalTo(floatValues!![i]))
                        }
                    }
                    'Z', 'z' -> {
                        // Z and z both add a plain Close and never read values.
                        curves.add(PathNode.Close)
                    }
                    'a' -> {
                        for (i in 0..currentSize2 - 7 step 7) {
                            curves.add(
                                PathNode.RelativeArcTo(
                                    floatValues!![i + 0],
                                    floatValues[i + 1],
                                    floatValues[i + 2],
                                    floatValues[i + 3].compareTo(0.0f) != 0,
                                    floatValues[i + 4].compareTo(0.0f) != 0,
                                    floatValues[i + 5],
                                    floatValues[i + 6],
                                )
                            )
                        }
                    }
                    'c' -> {
                        for (i in 0..currentSize2 - 6 step 6) {
                            curves.add(PathNode.RelativeCurveTo(floatValues!![i + 0], floatValues[i + 1], floatValues[i + 2], floatValues[i + 3], floatValues[i + 4], floatValues[i + 5]))
                        }
                    }
                    'h' -> {
                        for (i in 0..currentSize2 - 1) {
                            curves.add(PathNode.RelativeHorizontalTo(floatValues!![i]))
                        }
                    }
                    'l' -> {
                        for (i in 0..currentSize2 - 2 step 2) {
                            curves.add(PathNode.RelativeLineTo(floatValues!![i + 0], floatValues[i + 1]))
                        }
                    }
                    'm' -> {
                        // Same rule as 'M', but the first pair is a relative move and later pairs
                        // are relative lines.
                        if (currentSize2 - 2 >= 0) {
                            curves.add(PathNode.RelativeMoveTo(floatValues!![0], floatValues[1]))
                            for (i in 2..currentSize2 - 2 step 2) {
                                curves.add(PathNode.RelativeLineTo(floatValues[i + 0], floatValues[i + 1]))
                            }
                        }
                    }
                    'q' -> {
                        for (i in 0..currentSize2 - 4 step 4) {
                            curves.add(PathNode.RelativeQuadTo(floatValues!![i + 0], floatValues[i + 1], floatValues[i + 2], floatValues[i + 3]))
                        }
                    }
                    's' -> {
                        for (i in 0..currentSize2 - 4 step 4) {
                            curves.add(PathNode.RelativeReflectiveCurveTo(floatValues!![i + 0], floatValues[i + 1], floatValues[i + 2], floatValues[i + 3]))
                        }
                    }
                    't' -> {
                        for (i in 0..currentSize2 - 2 step 2) {
                            curves.add(PathNode.RelativeReflectiveQuadTo(floatValues!![i + 0], floatValues[i + 1]))
                        }
                    }
                    'v' -> {
                        for (i in 0..currentSize2 - 1) {
                            curves.add(PathNode.RelativeVerticalTo(floatValues!![i]))
                        }
                    }
                    else -> {
                        // Any letter outside the handled set, such as 'x', aborts the whole parse.
                        Failures.report(cmd, "Unknown command for: ")
                        return null
                    }
                }
            }
            // Parsing resumes right after this command's last number or separator.
            start = currentSize
        }
        return curves
    }
}
