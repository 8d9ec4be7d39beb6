package unnamed

import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Objects
import retrofit2.Call

class ResultCallAdapterFactory : CallAdapter.Factory() {
  /**
   * Returning null lets Retrofit try the next factory for unrelated types. An unparameterized
   * Call or Result is a declaration error and throws.
   */
  override fun get(
    returnType: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit
  ): CallAdapter<*, *>? {
    // Only Call return types are handled here
    if (Call::class.java != getRawType(returnType)) return null

    if (returnType !is ParameterizedType) {
      error("return type must be parameterized as Call<NetworkResponse<<Foo>> or Call<NetworkResponse<out Foo>>")
    }

    // This is the type inside Call. We expect this to be Result
    val firstWrappingType = getParameterUpperBound(0, returnType)
    if (getRawType(firstWrappingType) != Result::class.java) return null

    if (firstWrappingType !is ParameterizedType) {
      error("Response must be parameterized as Result<Foo> or Result<out Foo>")
    }

    // Taking the upper bound lets Result<out Foo> resolve to Foo as well.
    val responseType = getParameterUpperBound(0, firstWrappingType)
    return ResultCallAdapter<Any>(Objects.requireNonNull(responseType))
  }
}
