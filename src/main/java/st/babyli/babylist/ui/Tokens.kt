/*
 * Maps the registry filter's token names onto AppColors and AppTypography values. Each nested
 * object reads its values once, on first use, so the tokens keep whatever those sources gave at
 * that moment.
 */
package st.babyli.babylist.ui

import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import unnamed.AppColors
import unnamed.AppTypography

/**
 * The design tokens the registry filter's Ui names, on the app's colours and typography.
 */
object Tokens {
    object Color {
        val OnSurface: ComposeColor = AppColors.text.primary
        val OnSurfaceInverse: ComposeColor = AppColors.text.inverse
        val Surface: ComposeColor = AppColors.surface.primary
        val Primary: ComposeColor = AppColors.accent.main
        val ChipBorderDefault: ComposeColor = AppColors.border.primary
        /**
         * This uses the same accent as Primary, so a selected chip's border matches the accent.
         */
        val ChipBorderSelected: ComposeColor = AppColors.accent.main
        val ChipBgSelected: ComposeColor = AppColors.surface.secondary
        /**
         * Shares surface.secondary with ChipBgSelected.
         */
        val ButtonBackground: ComposeColor = AppColors.surface.secondary
        val Link: ComposeColor = AppColors.text.link
    }

    object Typography {
        val Header: TextStyle = AppTypography.sectionTitle
        val Body: TextStyle = AppTypography.body

        /** The style in its bold weight. */
        fun emphasized(style: TextStyle): TextStyle = style.copy(fontWeight = FontWeight.Bold)
    }
}
