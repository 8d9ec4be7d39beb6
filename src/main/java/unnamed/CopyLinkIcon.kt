package unnamed

import androidx.compose.runtime.Composable

/**
 * Icon of a copy-link button: a check once the link was copied, the copy icon before.
 */
@Composable
fun CopyLinkIcon(isCopied: Boolean) {
    if (isCopied) BLIcons.Check() else BLIcons.Copy()
}
