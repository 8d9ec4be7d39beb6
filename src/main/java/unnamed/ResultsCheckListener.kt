/*
 * An empty list, or one in which every item SUCCEEDED, leads to an alert call and submitReview.
 * Otherwise nothing happens while any item is not done or when no item FAILED. When all items are
 * done and at least one FAILED, an error toast is shown instead of submitting.
 */
package unnamed

import android.widget.Toast

class ResultsCheckListener(
    private val fragment: ReviewMediaDialogFragment,
) : Function1<List<ResultItem>, Unit> {
    override operator fun invoke(results: List<ResultItem>) {
        if (results.isNotEmpty()) {
            for (result in results) {
                if (result.status != ResultItem.Status.SUCCEEDED) {
                    // These checks scan the whole list and every path returns, so the loop body
                    // acts at most once, on the first item that did not succeed.
                    if (results.any { !it.status.isDone() }) {
                        return
                    }
                    if (results.none { it.status == ResultItem.Status.FAILED }) {
                        return
                    }
                    val baseActivity = this.fragment.baseActivity
                    baseActivity.showAlertOnUiThread()
                    Toast
                        .makeText(
                            baseActivity,
                            R.string.review_error_message,
                            Toast.LENGTH_SHORT,
                        ).show()
                    return
                }
            }
        }
        // Reached only for an empty list or when every status is SUCCEEDED.
        val baseActivity = this.fragment.baseActivity
        baseActivity.showAlertOnUiThread()
        this.fragment.submitReview()
    }
}
