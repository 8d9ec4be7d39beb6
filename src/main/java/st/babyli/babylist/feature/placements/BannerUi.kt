package st.babyli.babylist.feature.placements

import androidx.compose.runtime.Composable
import unnamed.Alignments
import unnamed.BackgroundModifiers
import unnamed.BannerContent
import unnamed.BrushColor
import unnamed.ColorTokens2
import unnamed.ContentColors
import unnamed.Modifier2
import unnamed.PaddingModifiers
import unnamed.RowLayout
import unnamed.SizeModifier
import unnamed.TextStyles
import unnamed.TimeConstants

/**
 * Top-level value, built once and shared by every banner
 */
val bannerStyle = TextStyles.emphasize(TextStyles.withColor(ColorTokens2.caption, ContentColors.text.primary))

@Composable
fun renderBanner(state: BannerScreen.State) {
    // A hidden banner emits nothing, so it takes up no layout space
    if (state.bannerVisible) {
        RowLayout.row(
            PaddingModifiers.symmetric(
                BackgroundModifiers.background(
                    SizeModifier.fillWidth(Modifier2, 1f),
                    TimeConstants.longDuration,
                    BrushColor.solid
                ),
                16f,
                12f
            ),
            Alignments.center
        ) {
            // Content is drawn only inside the full-width padded row
            BannerContent(state)
        }
    }
}
