package unnamed

import androidx.compose.runtime.Composable

/** The icons a screen's title bar shows at its start, as the scaffolds' navigationIcon slot takes them. */
object NavigationIcon {
    val Back: @Composable () -> Unit = { BLIcons.Back() }
}
