package unnamed

/**
 * Defines the structure for color schemes, providing background and content colors.
 */
sealed interface ColorScheme5 {
  /**
   * Colors are held as Long values, read once from shared palette objects when each scheme object
   * initializes.
   */
  val backgroundColor: Long
  val contentColor: Long

  /**
   * Gray color scheme.
   */
  data object Gray : ColorScheme5 {
    override val backgroundColor: Long = PaletteColors.backgroundTones.main
    override val contentColor: Long = PaletteColors.neutralTones.strong
  }

  /**
   * Eggplant color scheme.
   */
  data object Eggplant : ColorScheme5 {
    override val backgroundColor: Long = EggplantShades.edge
    override val contentColor: Long = AccentShades.selective
  }
}
