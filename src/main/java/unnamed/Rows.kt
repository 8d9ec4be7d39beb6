/*
 * row wraps a Material3 ListItem and adds a clickable modifier only when onClick is given, so rows
 * without one get no click handling or ripple. detailsRow builds on it, with the title as headline
 * and details as the supporting line, left out when details is null.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A list row; the whole row takes [onClick] when one is given. */
@Composable
fun row(
    headlineContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    supportingContent: (@Composable () -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // clickable is appended after the caller's modifier, so it covers only the area left inside
    // any padding that modifier sets.
    ListItem(
        headlineContent = headlineContent,
        modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
        supportingContent = supportingContent,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
    )
}

/** A row of a [title] with its [details] under it. */
@Composable
fun detailsRow(
    title: String,
    modifier: Modifier = Modifier,
    details: String? = null,
    onClick: (() -> Unit)? = null,
) = row(
    headlineContent = { Text(title) },
    modifier = modifier,
    supportingContent = details?.let { { Text(it) } },
    onClick = onClick,
)
