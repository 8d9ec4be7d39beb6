package callback

import retrofit2.Response

/** Answer of a legacy save call: the server's response (successful or not), or the failure that kept it from arriving. */
interface ResponseCallback<T> {
    fun onResponse(response: Response<T>)

    fun onFailure(t: Throwable)
}
