/*
 * Exposes semantic color names as static JVM fields, each read from one BaseColors value when the
 * object initializes; several names read the same base color.
 */
package unnamed

/** Semantic color aliases resolved from [BaseColors]. */
object ThemeColorPalette {

    /**
     * Each field holds the Long it reads from BaseColors, so changing a base value changes every
     * name that reads it.
     */
    @JvmField
    val accentPrimary: Long = BaseColors.accentPrimary

    @JvmField
    val accentSecondary: Long = BaseColors.accentSecondary

    @JvmField
    val backgroundBase: Long = BaseColors.backgroundBase

    @JvmField
    val backgroundRaised: Long = BaseColors.backgroundRaised

    @JvmField
    val borderSubtle: Long = BaseColors.borderSubtle

    @JvmField
    val borderStrong: Long = BaseColors.borderStrong

    @JvmField
    val textPrimary: Long = BaseColors.textPrimary

    @JvmField
    val textSecondary: Long = BaseColors.textSecondary

    @JvmField
    val textMuted: Long = BaseColors.textMuted

    @JvmField
    val iconDefault: Long = BaseColors.iconDefault

    @JvmField
    val iconActive: Long = BaseColors.iconActive

    /**
     * linkDefault reads BaseColors.iconActive, the same value as iconActive.
     */
    @JvmField
    val linkDefault: Long = BaseColors.iconActive

    @JvmField
    val overlayScrim: Long = BaseColors.overlayScrim

    @JvmField
    val successFill: Long = BaseColors.successFill

    @JvmField
    val warningFill: Long = BaseColors.warningFill

    /**
     * dangerFill reads BaseColors.warningFill, so it equals warningFill.
     */
    @JvmField
    val dangerFill: Long = BaseColors.warningFill

    @JvmField
    val infoFill: Long = BaseColors.infoFill

    /**
     * ratingStar reads BaseColors.textPrimary, the same value as textPrimary.
     */
    @JvmField
    val ratingStar: Long = BaseColors.textPrimary

    @JvmField
    val dividerLine: Long = BaseColors.dividerLine

    @JvmField
    val chipSelected: Long = BaseColors.chipSelected

    @JvmField
    val chipDefault: Long = BaseColors.chipDefault

    /**
     * tabIndicator reads BaseColors.chipDefault, the same value as chipDefault.
     */
    @JvmField
    val tabIndicator: Long = BaseColors.chipDefault

    @JvmField
    val toastBackground: Long = BaseColors.toastBackground

    @JvmField
    val shadowLight: Long = BaseColors.shadowLight

    @JvmField
    val shadowDark: Long = BaseColors.shadowDark

    @JvmField
    val skeletonShimmer: Long = BaseColors.skeletonShimmer

    @JvmField
    val switchTrack: Long = BaseColors.switchTrack

    /**
     * sliderThumb reads BaseColors.switchTrack, the same value as switchTrack.
     */
    @JvmField
    val sliderThumb: Long = BaseColors.switchTrack

    /**
     * badgeCount reads BaseColors.borderSubtle, the same value as borderSubtle.
     */
    @JvmField
    val badgeCount: Long = BaseColors.borderSubtle

    @JvmField
    val buttonDisabled: Long = BaseColors.buttonDisabled

    @JvmField
    val inputHint: Long = BaseColors.inputHint

    @JvmField
    val inputError: Long = BaseColors.inputError

    /**
     * cardOutline reads BaseColors.inputError, the same value as inputError.
     */
    @JvmField
    val cardOutline: Long = BaseColors.inputError

    @JvmField
    val progressTrack: Long = BaseColors.progressTrack

    /**
     * placeholderTint and avatarRing below both read BaseColors.accentPrimary, the same value as
     * accentPrimary.
     */
    @JvmField
    val placeholderTint: Long = BaseColors.accentPrimary

    @JvmField
    val avatarRing: Long = BaseColors.accentPrimary

    @JvmField
    val menuHover: Long = BaseColors.menuHover

    @JvmField
    val menuPressed: Long = BaseColors.menuPressed

    @JvmField
    val scrollThumb: Long = BaseColors.scrollThumb

    @JvmField
    val selectionFill: Long = BaseColors.selectionFill

    @JvmField
    val focusRing: Long = BaseColors.focusRing

    @JvmField
    val hoverRing: Long = BaseColors.hoverRing

    @JvmField
    val rippleWash: Long = BaseColors.rippleWash

    @JvmField
    val highlightFill: Long = BaseColors.highlightFill

    @JvmField
    val heroGradient: Long = BaseColors.heroGradient

    /**
     * heroOverlay reads BaseColors.heroGradient, the same value as heroGradient.
     */
    @JvmField
    val heroOverlay: Long = BaseColors.heroGradient

    @JvmField
    val footerBackground: Long = BaseColors.footerBackground
}
