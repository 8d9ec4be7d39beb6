/*
 * Handles a popped placement result. An update-notice outcome is sent to the notice repository,
 * and notices reload on success. Any other result launches the reload and snackbar coroutines,
 * each in its own context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import st.babyli.babylist.api.response.UpdateNoticeResponse
import st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetScreen

class LoadUpdateNoticeCoroutine(
    val result: PopResult?,
    val handler: PlacementResultHandler,
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any {
        val result = this.result
        if (result !is PlacementBottomSheetScreen.Outcome.UpdateNotice) {
            scope.launch(handler.reloadContext, block = ShowNoticeActionCoroutine(result, handler))
            // Returns the snackbar job; the reload job runs on its own.
            return scope.launch(handler.snackbarContext, block = InsertCardsSnackbarCoroutine(result, handler))
        }
        val noticeResult: Result<UpdateNoticeResponse> =
            handler.noticeRepository.updateNotice(result.id, result.action)
        if (noticeResult.isSuccess) {
            PlacementResultHandler.reloadNotices(handler)
        }
        return noticeResult
    }
}
