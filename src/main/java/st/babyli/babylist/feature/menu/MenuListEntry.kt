/*
 * Menu list entries: a banner wrapping health banner state with the menu item its tap stands for,
 * a header, a tappable action row, and a divider. Each toString is overridden with a short label
 * for logs, e.g. an action prints as Row(...) and the divider as Spacer.
 */
package st.babyli.babylist.feature.menu

import androidx.compose.ui.graphics.Color
import com.slack.circuit.runtime.CircuitUiEvent
import st.babyli.babylist.feature.healthbanner.HealthBannerScreen
import st.babyli.babylist.feature.menu.MenuScreen.MenuItem as MenuRow
import unnamed.AppColors as ThemeColors

sealed interface MenuListEntry {
    data class MenuBanner(
        val healthBannerState: HealthBannerScreen.State,
        val onClickEvent: MenuRow
    ) : MenuListEntry {
        override fun toString() =
            "HealthBanner(healthBannerState=$healthBannerState, onClickEvent=$onClickEvent)"
    }

    data class MenuHeader(val titleRes: Int) : MenuListEntry {
        override fun toString() = "Header(titleRes=$titleRes)"
    }
    /**
     * An action's onClickEvent may be any CircuitUiEvent, while the banner's is a menu item. Its
     * text color defaults to the theme's primary text color.
     */
    data class MenuAction(
        val titleRes: Int,
        val onClickEvent: CircuitUiEvent,
        val subtitleRes: Int? = null,
        val leadingIcon: Int? = null,
        val textColor: Color = ThemeColors.text.primary
    ) : MenuListEntry {
        override fun toString() =
            "Row(titleRes=$titleRes, onClickEvent=$onClickEvent, subtitleRes=$subtitleRes, leadingIcon=$leadingIcon, textColor=$textColor)"
    }

    data object MenuDivider : MenuListEntry {
        override fun toString() = "Spacer"
    }
}
