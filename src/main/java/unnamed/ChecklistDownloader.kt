/*
 * Downloads a fixed checklist PDF by name, then opens the returned URL through the navigator, or
 * passes the failure's throwable to the error handler.
 */
package unnamed

class ChecklistDownloader(
    val fileSource: ChecklistFileSource,
    val successHandler: DeeplinkNavigator,
    val errorHandler: ApiErrorHandler,
) {
    suspend fun downloadChecklist() {
        fileSource.download("baby-registry-checklist.pdf")
            .onSuccess { url ->
                successHandler.launchDestination(ExternalUrlIntentFactory(url), null)
            }.onFailure { throwable ->
                errorHandler.showThrowable(throwable)
            }
    }
}
