/*
 * Hands the result callback to the event presenter inside a LaunchedEffect, so collection is
 * restarted when a different source is passed.
 */
package st.babyli.babylist.feature.shop.productdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.ResultCallback

internal object ProductDetailsFlowCollector {
    @JvmStatic
    @Composable
    fun collect(presenter: ProductDetailsPresenter, source: ResultCallback<*>) {
        LaunchedEffect(source) {
            presenter.eventPresenter.collected(source as ResultCallback<*>)
        }
    }
}
