/*
 * Fetches offers and turns any failure into an empty list, reporting Exceptions through the
 * application scope on the main dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import st.babyli.babylist.App
import androidx.lifecycle.ViewModel

class OffersLoader(val repo: OffersApi) : ViewModel() {
    suspend fun fetchSafely(id : Int, searchstr: String, hasCategory : Boolean) : List<OfferItem> {
        val result = repo.fetchOffers(id, searchstr, hasCategory)
        val error = result.exceptionOrNull()
        // A failure that is not an Exception is not reported but still yields an empty list.
        if (error is Exception) {
            App.instance.appScope.launch(Dispatchers.Main) {
                ApiErrorHandler.report(error)
            }
        }
        return result.getOrElse { emptyList() }
    }
}
