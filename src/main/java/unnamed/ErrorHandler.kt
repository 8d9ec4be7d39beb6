/*
 * Reports a failed pending-review upload to the user: an ApiException's response goes to HTTP
 * error handling, and any other error shows a generic API error dialog built from the fragment's
 * context.
 */
package unnamed

import st.babyli.babylist.api.exception.ApiException

class ErrorHandler(
    val fragment: ReviewMediaDialogFragment
) : (PendingReviewResult) -> Unit {
    override fun invoke(result: PendingReviewResult) {
        when (result) {
            is PendingReviewResult.ErrorOccurred -> {
                when (val error = result.error) {
                    is ApiException -> {
                        ApiErrorUtils.handleHttpError(error.response)
                    }
                    else ->
                        ApiErrorUtils.showApiErrorDialog(fragment.requireContext(), null)
                }
            }
            // Only error results are expected here, so the upload progress and success states end
            // in unreachable().
            PendingReviewResult.Uploading,
            is PendingReviewResult.Uploaded -> {
                unreachable()
            }
        }
    }
}
