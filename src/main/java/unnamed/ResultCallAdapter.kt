package unnamed

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.api.exception.UnauthedException

/**
 * Adapts a Retrofit call whose declared result is Result<T> (a suspend function returning
 * Result<T>) so that it never throws: a successful response gives Result.success with the body,
 * 401 gives Result.failure(UnauthedException), any other failed status Result.failure(ApiException)
 * and a transport error Result.failure with that error.
 */
class ResultCallAdapter<T>(private val responseType: Type) : CallAdapter<T, Call<Result<T>>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<T>): Call<Result<T>> = ResultCall(call, responseType)

    private class ResultCall<T>(
        private val delegate: Call<T>,
        private val responseType: Type,
    ) : Call<Result<T>> {

        override fun enqueue(callback: Callback<Result<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(this@ResultCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onResponse(this@ResultCall, Response.success(Result.failure(t)))
                }
            })
        }

        override fun execute(): Response<Result<T>> = try {
            Response.success(toResult(delegate.execute()))
        } catch (e: IOException) {
            Response.success(Result.failure(e))
        }

        @Suppress("UNCHECKED_CAST")
        private fun toResult(response: Response<T>): Result<T> {
            if (response.isSuccessful) {
                val body = response.body()
                return when {
                    body != null -> Result.success(body)
                    // An empty body is a success for calls that expect nothing back.
                    responseType == Unit::class.java -> Result.success(Unit as T)
                    else -> Result.failure(ApiException(response))
                }
            }
            return if (response.code() == 401) {
                Result.failure(UnauthedException(response))
            } else {
                Result.failure(ApiException(response))
            }
        }

        override fun clone(): Call<Result<T>> = ResultCall(delegate.clone(), responseType)

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}
