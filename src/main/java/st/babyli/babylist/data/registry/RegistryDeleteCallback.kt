package st.babyli.babylist.data.registry

import retrofit2.Call
import retrofit2.Response
import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.navigation.ResultCallback

class RegistryDeleteCallback(private val callback: ResultCallback?) :
    ApiCallback<Void?>() {

    override fun onFailure(call: Call<Void?>, t: Throwable) {
        super.onFailure(call, t)
        callback?.onFailure()
    }

    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
        super.onResponse(call, response)
        // Only a successful status code counts as success; there is no body to read.
        if (response.isSuccessful) {
            callback?.onSuccess()
        } else {
            callback?.onFailure()
        }
    }
}
