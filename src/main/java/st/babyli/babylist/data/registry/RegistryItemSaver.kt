package st.babyli.babylist.data.registry

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import retrofit2.Call
import retrofit2.Response
import st.babyli.babylist.R
import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.data.ErrorHandler
import st.babyli.babylist.data.models.RegItem
import st.babyli.babylist.navigation.ResultCallback
import st.babyli.babylist.network.endpoints.RegItemEndpoint

/**
 * Helper class for Retrying a Saving the [RegItem] to make sure they save when we add them to Registry.
 * Responsible for:
 *
 * 1. keeping track of RegItems Sent to the server
 * 2. trying the save again.
 */
class RegistryItemSaver {
    /**
     * Keyed by item id, so saving the same id again replaces the earlier entry instead of adding a
     * second one.
     */
    private val itemsMap = mutableMapOf<Int, RegItem>()

    private fun addItemToQueue(item: RegItem) {
        itemsMap[item.id] = item
    }

    private fun removeItemFromQueue(item: RegItem) {
        itemsMap.remove(item.id)
    }

    private fun showError(item: RegItem) {
        (ErrorHandler.getCurrentContext() as Activity?)?.apply {
            // Showing a dialog on a finishing activity can throw, so no dialog is shown in that
            // case.
            if (!isFinishing) { //Make sure activity is still active
                AlertDialog.Builder(this, R.style.AlertDialog).apply {
                    setTitle(R.string.err_whoops)
                        .setMessage(getString(R.string.item_detail_error_saving, item.title))
                        .setCancelable(true)
                        .setNegativeButton(
                            R.string.cancel,
                            DialogInterface.OnClickListener { dialog, _ ->
                                dialog.cancel()
                            }
                        )
                        .setPositiveButton(
                            R.string.retry_add_item,
                            DialogInterface.OnClickListener { _, _ ->
                                save(item)
                            }
                        )

                    show()
                }
            }
        }
    }

    /**
     * Returns the in-flight copy of an item; entries are removed after a successful response or a
     * failed call.
     */
    fun cachedRegistryItem(itemId: Int) = itemsMap[itemId]

    fun save(item: RegItem, callback: ResultCallback? = null) {
        addItemToQueue(item)

        // The item is queued before the request so the cached copy is readable while the call is
        // pending.
        item.sendToServer(object :
            ApiCallback<RegItemEndpoint>(ErrorHandler.unauthCodes()) {
            override fun onFailure(call: Call<RegItemEndpoint>, e: Throwable) {
                super.onFailure(call, e)

                // request failed: drop it from the queue and offer a retry.
                removeItemFromQueue(item)

                showError(item)
                callback?.onFailure()
            }

            override fun onResponse(
                call: Call<RegItemEndpoint>,
                response: Response<RegItemEndpoint>
            ) {
                if (response.isSuccessful) {
                    removeItemFromQueue(item)

                    // The server copy takes the local image URL, so the local database keeps
                    // showing the temporary image until the uploaded one replaces it.
                    response.body()?.regItem?.apply modify@ {
                        // keep the local image URL while the item still has a temporary image
                        if (item.hasTemporaryImage()) {
                            imageUrl = item.imageLargeURL

                            Registry.defaultRegistry().updateItemForLocalDatabase(regItem = this@modify)
                        }
                    }

                    // if we add more code here, please add a check for response.isSuccessful like above.
                    callback?.onSuccess()

                } else {
                    removeItemFromQueue(item)

                    // Unauthorized codes go to the base callback's handling; any other error
                    // offers the retry dialog. The callback gets onFailure in both cases.
                    if (ErrorHandler.unauthCodes().contains(response.code())) {
                        // handle error for unauth
                        super.onResponse(call, response)
                    } else {
                        showError(item)
                    }

                    // if we add more code here, please add a check for !response.isSuccessful
                    callback?.onFailure()
                }
            }
        })
    }

    companion object {
        /**
         * One shared instance, so every screen sees the same in-flight items.
         */
        private val ourInstance = RegistryItemSaver()

        fun sharedInstance(): RegistryItemSaver = ourInstance
    }
}
