/*
 * Provides an OkHttp Callback whose three methods all do nothing, so subclasses override only what
 * they need.
 */
package st.babyli.babylist.data.catalog

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal open class CatalogItemResponseHandler : Callback {
    open fun onSuccess(item: CatalogGenericItem) {}

    override fun onFailure(call: Call, e: IOException) {}

    override fun onResponse(call: Call, response: Response) {}
}
