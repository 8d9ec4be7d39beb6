/*
 * Builds a new ColorScheme4 on each call from the color values held in ThemeColorPalette and
 * returns it as the function's result. All values are read into locals first and then passed by
 * position to the constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateSnapshotProvider implements Function0 {
    @Override
    public final Object invoke() {
        // The colors are primitive longs, so the scheme holds the values current at this call, and
        // later changes to the palette fields do not reach a scheme already returned.
        long skeletonShimmer = ThemeColorPalette.skeletonShimmer;
        long iconDefault = ThemeColorPalette.iconDefault;
        long switchTrack = ThemeColorPalette.switchTrack;
        long iconActive = ThemeColorPalette.iconActive;
        long borderSubtle = ThemeColorPalette.borderSubtle;
        long inputHint = ThemeColorPalette.inputHint;
        long successFill = ThemeColorPalette.successFill;
        long inputError = ThemeColorPalette.inputError;
        long warningFill = ThemeColorPalette.warningFill;
        long spinnerTint = ThemeColorPalette.spinnerTint;
        long chipSelected = ThemeColorPalette.chipSelected;
        long heroGradient = ThemeColorPalette.heroGradient;
        long chipDefault = ThemeColorPalette.chipDefault;
        long accentPrimary = ThemeColorPalette.accentPrimary;
        long textPrimary = ThemeColorPalette.textPrimary;
        long placeholderTint = ThemeColorPalette.placeholderTint;
        long ratingStar = ThemeColorPalette.ratingStar;
        long rippleWash = ThemeColorPalette.rippleWash;
        long dividerLine = ThemeColorPalette.dividerLine;
        long borderStrong = ThemeColorPalette.borderStrong;
        long backgroundRaised = ThemeColorPalette.backgroundRaised;
        long accentSecondary = ThemeColorPalette.accentSecondary;
        long textSecondary = ThemeColorPalette.textSecondary;
        long backgroundBase = ThemeColorPalette.backgroundBase;
        long textMuted = ThemeColorPalette.textMuted;
        long shadowLight = ThemeColorPalette.shadowLight;
        long shadowDark = ThemeColorPalette.shadowDark;
        long buttonDisabled = ThemeColorPalette.buttonDisabled;
        long avatarRing = ThemeColorPalette.avatarRing;
        long menuHover = ThemeColorPalette.menuHover;
        long menuPressed = ThemeColorPalette.menuPressed;
        long scrollThumb = ThemeColorPalette.scrollThumb;
        long selectionFill = ThemeColorPalette.selectionFill;
        long focusRing = ThemeColorPalette.focusRing;
        long hoverRing = ThemeColorPalette.hoverRing;
        long sliderThumb = ThemeColorPalette.sliderThumb;
        long badgeCount = ThemeColorPalette.badgeCount;
        long linkDefault = ThemeColorPalette.linkDefault;
        long overlayScrim = ThemeColorPalette.overlayScrim;
        long cardOutline = ThemeColorPalette.cardOutline;
        long progressTrack = ThemeColorPalette.progressTrack;
        long dangerFill = ThemeColorPalette.dangerFill;
        long infoFill = ThemeColorPalette.infoFill;
        long heroOverlay = ThemeColorPalette.heroOverlay;
        long footerBackground = ThemeColorPalette.footerBackground;
        long tabIndicator = ThemeColorPalette.tabIndicator;
        long toastBackground = ThemeColorPalette.toastBackground;
        // The arguments carry no names and are matched only by position. A reordering compiles
        // silently as long as count and types still fit, so any change must follow ColorScheme4's
        // parameter order. The argument order here is not the order of the reads above.
        return new ColorScheme4(skeletonShimmer, iconDefault, switchTrack, iconActive, borderSubtle, inputHint, successFill, inputError, warningFill, spinnerTint, chipSelected, heroGradient, chipDefault, accentPrimary, textPrimary, placeholderTint, ratingStar, rippleWash, dividerLine, skeletonShimmer, borderStrong, backgroundRaised, accentSecondary, textSecondary, backgroundBase, textMuted, shadowLight, shadowDark, buttonDisabled, avatarRing, hoverRing, menuHover, menuPressed, scrollThumb, selectionFill, focusRing, sliderThumb, badgeCount, linkDefault, overlayScrim, cardOutline, progressTrack, dangerFill, infoFill, heroOverlay, footerBackground, tabIndicator, toastBackground);
    }
}
