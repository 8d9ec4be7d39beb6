/*
 * Holds shared color values, each built by so4 from four float components. When the object is
 * first used, its init blocks and property initializers run top to bottom.
 */
package unnamed

object Colors {
    init {
        so4(0.2f, 0.0f, 0.0f, 1.0f)
    }

    val highlightColor = so4(0.3f, 0f, 0.8f, 0.15f)
    val successColor = so4(0.05f, 0.7f, 0.1f, 1f)

    init {
        so4(0.4f, 0.0f, 0.2f, 1.0f)
        so4(0.4f, 0.0f, 1.0f, 1.0f)
        so4(0.0f, 0.0f, 0.2f, 1.0f)
        so4(0.0f, 0.0f, 1.0f, 1.0f)
    }

    val backgroundColor = so4(0.2f, 0.0f, 0.0f, 1.0f)

    init {
        so4(0.3f, 0.0f, 1.0f, 1.0f)
        so4(0.0f, 0.0f, 0.0f, 1.0f)
    }
}
