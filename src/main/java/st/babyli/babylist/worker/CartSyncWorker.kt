/*
 * Fetches the cart from the API in a background WorkManager job and loads the converted cart and
 * items into CartController. It succeeds only on a successful response with a body. It asks for a
 * retry otherwise, and any thrown exception is logged and ends the job as a failure without a
 * retry.
 */
package st.babyli.babylist.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import api.ApiModelConverter
import api.ApiServiceHolder
import st.babyli.babylist.model.CartController
import timber.log.Timber

class CartSyncWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        try {
            val response = ApiServiceHolder.apiService.getCart()
            if (response.raw().isSuccessful && response.body() != null) {
                val cartResponse = response.body()!!
                CartController.get().loadCartFromResponse(
                    ApiModelConverter.toCart(cartResponse.cart),
                    ApiModelConverter.toCartItems(cartResponse.cart?.items)
                )
                return Result.success()
            }
            // An HTTP error status or an empty body schedules a retry.
            return Result.retry()
        } catch (e: Exception) {
            Timber.e(e)
            return Result.failure()
        }
    }
}
