/*
 * Runs a catalog search as a coroutine state machine. It waits 500 ms, fetches offers for the
 * fragment's store and query, then updates the empty-state views, the result count and the
 * adapter, and may focus the search field. label records progress: 0 is the start, 1 is after the
 * delay and 2 is after the fetch. receiver carries the CoroutineScope across the delay. create
 * copies the captured arguments into a fresh instance, and invoke starts that instance with a unit
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class CatalogSearchLoader(
    val query: String?,
    val shouldFocus: Boolean,
    val viewModel: CatalogSearchFragment,
    val binding: BindingHolder,
    completion: Continuation<Any?>?,
): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val c = this.query
        val d = this.shouldFocus
        val e = this.viewModel
        val f = this.binding
        // Each launch runs on its own instance, so label starts at 0 and receiver holds only that
        // launch's scope.
        val singleton = CatalogSearchLoader(c, d, e, f, completion as Continuation<Any?>)
        singleton.receiver = value
        return singleton
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as CatalogSearchLoader).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val receiver = this.receiver as CoroutineScope?
        val coroutineSuspended = COROUTINE_SUSPENDED
        val r0 = this.label
        val d = this.shouldFocus
        val p: Any?
        val e = this.viewModel
        // Resuming at label 2 means fetchSafely finished asynchronously, so result holds the list
        // and the delay and fetch are skipped.
        if (r0 == 2) {
            result.throwOnFailure()
            p = result.value
        } else {
            when (r0) {
                0 -> {
                    result.throwOnFailure()
                    this.receiver = receiver
                    this.label = 1
                    // label is set to 1 before the delay, so the resume enters case 1. If fl5.b
                    // returns without suspending, execution falls straight through.
                    if (fl5.b(500L, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                1 -> result.throwOnFailure()
                else -> {
                    Logger2.d("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // When id4.d(receiver) is false, the coroutine ends here without fetching or touching
            // any view.
            if (!id4.d(receiver)) return Unit
            val c1 = this.query
            // A null or blank query with no focus request calls KeyboardHost.postOnUiThread before
            // the fetch.
            if ((c1.isNullOrBlank()) && !d) {
                KeyboardHost.postOnUiThread(e.catalogActivity, false, null, 6)
            }
            val value = e.viewModelLazy.value as OffersLoader
            val currentId = e.storeId
            // receiver is no longer read after this point, so it is cleared before the second
            // suspension.
            this.receiver = null
            this.label = 2
            p = value.fetchSafely(currentId, c1, true, this)
            if (p === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        // fetchSafely must produce a List, or this cast throws ClassCastException.
        val list = p as List<*>
        val f = this.binding
        // The view updates are skipped when the fragment's binding is null. The focus step below
        // uses the captured binding instead.
        e.binding?.run {
            val searchBinding = inputBinding as CatalogSearchBinding
            val emptyState = searchBinding.emptyState
            val emptyText = searchBinding.emptyText
            val recyclerView = searchBinding.recyclerView
            val itemCount = list.size
            emptyState.visibility = if (itemCount > 0) View.GONE else View.VISIBLE
            // display standard prompt text by default
            val promptText = e.catalogActivity.getString(R.string.prompt_text)
            var text: CharSequence = promptText
            // With zero results the text becomes the no-results string, bold and in the loader
            // color, followed by a space and the prompt. With any results the empty state is
            // hidden and the text is just the prompt.
            if (itemCount <= 0) {
                val noResultsText = e.catalogActivity.getString(R.string.no_results_text)
                val color = e.requireContext().getColor(R.color.catalog_search_loader_color)
                val labelText = SpannableStringBuilder().append(noResultsText)
                labelText.setSpan(
                    ForegroundColorSpan(color), 0, noResultsText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                labelText.setSpan(
                    StyleSpan(Typeface.BOLD), 0, noResultsText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                labelText.append(" $promptText")
                text = labelText
            }
            emptyText.text = text

            e.updateResultCount(list.size)
            // The adapter's list is replaced as a whole and then fully redrawn. With no adapter
            // attached, only the count and texts change.
            if (recyclerView.adapter != null) {
                val adapter = recyclerView.adapter as CatalogQuestionsAdapter
                adapter.questions = list
                adapter.notifyDataSetChanged()
            }
            e.catalogActivity.showAlertOnUiThread()
        }
        // Focus and the keyboard are requested only when shouldFocus and the fragment's
        // hasFocusRequest are both true.
        if (d && e.hasFocusRequest) {
            f.run {
                val searchBinding = inputBinding as CatalogSearchBinding
                searchBinding.searchInput.requestFocus()
                e.catalogActivity.showKeyboard(searchBinding.searchInput)
            }
        }
        return Unit
    }

    var label: Int = 0
    var receiver: Any? = null
}
