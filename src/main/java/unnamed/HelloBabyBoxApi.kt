/*
 * A Retrofit service with one suspending GET call that wraps its response in Result.
 */
package unnamed

import st.babyli.babylist.api.response.HelloBabyBoxResponse
import retrofit2.http.GET

public interface HelloBabyBoxApi {
    @GET("api/v3/hello_baby_box")
    public abstract suspend fun helloBabyBox(): Result<HelloBabyBoxResponse>
}
