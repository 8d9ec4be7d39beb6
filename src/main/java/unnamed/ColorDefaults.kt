/*
 * Names the color roles used as the default primary color and the top scrim color.
 */
package unnamed

object ColorDefaults {
    /**
     * Default primary color.
     */
    val primaryColor = ColorRole.Primary

    val topScrimColor = ColorRole.SecondaryContainer
}
