package unnamed

import com.slack.circuit.runtime.screen.PopResult

/**
 * Takes what a flow opened from a home notice ended with (the insert cards order, the print
 * placement sheet): any result reloads the home items, so the notices show their new state.
 */
class PlacementResultHandler(private val homeItemsLoader: HomeItemsLoader) {
    suspend fun handle(result: PopResult?) {
        if (result != null) {
            homeItemsLoader.refresh()
        }
    }
}
