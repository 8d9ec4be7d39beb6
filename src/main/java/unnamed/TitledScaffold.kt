package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A screen with a titled bar whose back arrow calls [onBackClick], and [content] stacked in a
 * column below the bar.
 */
@Composable
fun TitledScaffold(
    title: String,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    BlScaffold(title = title, modifier = modifier, onNavigationClick = onBackClick) { padding ->
        Column(modifier = Modifier.padding(padding), content = content)
    }
}
