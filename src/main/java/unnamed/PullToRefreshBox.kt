/*
 * Wraps content in a pull-to-refresh container whose state comes from f9d.e(), placing
 * PullToRefreshIndicator in the slot passed to f9d.b; the indicator forwards that state, the
 * refresh flag and the modifier to z8d.a.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun PullToRefreshBox(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: f4c = h4c(0f, 0f, 0f, 0f),
    content: @Composable () -> Unit,
) {
    // The same state object goes to both the container and its indicator.
    val state = f9d.e()
    f9d.b(
        isRefreshing,
        onRefresh,
        null,
        state,
        null,
        { PullToRefreshIndicator(this, state, isRefreshing, modifier) },
    ) {
        content()
    }
}

@Composable
fun PullToRefreshIndicator(
    scope: ComposeScope,
    state: l9d,
    isRefreshing: Boolean,
    modifier: f4c = h4c(0f, 0f, 0f, 0f),
) {
    z8d.a(
        state,
        isRefreshing,
        scope.a(yt3.e(b9b.a.a, modifier), pj.a.b),
        f48.a.b,
        f48.f.a,
    )
}
