/*
 * A sealed set of stateless dialog events, so a when over them can cover every case without an
 * else.
 */
package unnamed

sealed interface LoadingDialogEvent {
    data object OnClickDownload : LoadingDialogEvent
    data object OnCsvSaveSuccess : LoadingDialogEvent
    data object OnCsvSaveCancelled : LoadingDialogEvent
    data object OnCsvSaveError : LoadingDialogEvent
    data object DismissLoadingDialog : LoadingDialogEvent
}
