package unnamed

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.api.exception.UnauthedException

/**
 * Adapts a Retrofit call whose declared result is Result<T> (a suspend function returning
 * Result<T>) so that it never throws: a successful response gives Result.success with the body,
 * 401 gives Result.failure(UnauthedException), any other failed status Result.failure(ApiException)
 * and a transport error Result.failure with that error. Services whose suspend functions return
 * Result<T> are made with [createService].
 */
class ResultCallAdapter<T>(private val responseType: Type) : CallAdapter<T, Call<Result<T>>> {

    override fun responseType(): Type = responseType

    companion object {
        private val UNBOX: Method = Result::class.java.getMethod("unbox-impl")

        /**
         * [retrofit]'s implementation of [service], its suspend functions declared to return
         * Result<T> answering as compiled Kotlin reads them. Retrofit hands the caller this
         * adapter's boxed Result either through the caller's continuation, when the call has
         * suspended, or as the function's return value, when the answer came before it could
         * suspend. A Kotlin caller reads a resumed Result boxed but a returned one as the
         * Result's bare value (the body itself, or the failure), so a returned one is unboxed here.
         */
        fun <S> createService(retrofit: Retrofit, service: Class<S>): S {
            val retrofitService = retrofit.create(service)
            return service.cast(Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
                val answer = try {
                    method.invoke(retrofitService, *(args ?: emptyArray()))
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
                if (answer !== COROUTINE_SUSPENDED && answersResult(method)) UNBOX.invoke(answer) else answer
            })
        }

        /** Whether [method] is a suspend function Retrofit serves, declared to return Result<T>. */
        private fun answersResult(method: Method): Boolean {
            if (method.isDefault) return false
            val continuation = method.genericParameterTypes.lastOrNull() as? ParameterizedType ?: return false
            if (continuation.rawType != Continuation::class.java) return false
            val declared = continuation.actualTypeArguments[0]
            val type = (declared as? WildcardType)?.lowerBounds?.firstOrNull() ?: declared
            return ((type as? ParameterizedType)?.rawType ?: type) == Result::class.java
        }
    }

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
