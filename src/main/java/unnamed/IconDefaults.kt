package unnamed

/**
 * Shared icon size defaults, exposed as static fields so Java callers can read them directly.
 */
object IconDefaults {

    init {
        // Touches the role enums so they are initialized together with this object.
        ColorRole.Error
        ShapeRole.CornerExtraLarge
    }

    @JvmField
    val iconWidth = 24.0f

    @JvmField
    val iconHeight = 24.0f
}
