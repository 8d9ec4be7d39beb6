/*
 * Resolves a style value to a shape from the Shapes provided through composition. Several entries
 * are derived by squaring off corners of a base shape.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

val LocalShapes = staticCompositionLocalOf { ShapesDefault() }

@Composable
fun getShape(style: e5f): s4f? {
    val shapes = LocalShapes.current

    // The mapping is by ordinal, so reordering e5f's constants changes which shape each style
    // gets; ordinals above 14 call Unreachable.fail().
    return when (style.ordinal) {
        0 -> shapes.h

        1 -> shapes.e

        2 -> shapes.g

        3 -> shapes.e.cornerOf()

        4 -> shapes.a

        5 -> shapes.a.cornerOf()

        6 -> dje.a

        7 -> shapes.d

        8 -> shapes.d.copy(topStart = Styles.shapeStyle, bottomStart = Styles.shapeStyle)

        9 -> shapes.f

        10 -> shapes.d.copy(topEnd = Styles.shapeStyle, bottomEnd = Styles.shapeStyle)

        11 -> shapes.d.cornerOf()

        12 -> shapes.c

        13 -> rhd.a

        14 -> shapes.b

        else -> {
            Unreachable.fail()
            null
        }
    }
}

// Keeps the top corners and squares off the bottom ones
fun AbstractShape2.cornerOf(): AbstractShape2 = copy(
    bottomEnd = Styles.shapeStyle, bottomStart = Styles.shapeStyle
)
