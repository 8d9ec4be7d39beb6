/*
 * Models server-sent notices keyed by a string id, and maps each id to an icon and a click-through
 * Intent. The companion keeps one shared in-memory list of current notices. syncNotices fetches
 * notices through ApiClient and filters them into that list. It may add a locally built app-update
 * notice, then stores the list on the default Registry and sends the REGISTRY_NOTICES_UPDATED
 * local broadcast. Every lookup compares id with the TYPE value strings, so the sync drops an id
 * outside TYPE, and onClickIntent throws for one.
 */
package st.babyli.babylist.data

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import retrofit2.Call
import retrofit2.Response
import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.activities.HbbHowToQualifyActivity
import st.babyli.babylist.activities.MenuActivity
import st.babyli.babylist.activities.RegistryActivity
import st.babyli.babylist.activities.RegistrySetupActivity
import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.fragments.FragmentTypes
import st.babyli.babylist.network.endpoints.NoticesEndpoint

data class Notice(val id: String, val text: String) {
    /**
     * Wire values of the eight known notice ids; id is compared with these strings, not with the
     * enum names.
     */
    enum class TYPE(val value: String) {
        APP_UPDATE_AVAILABLE("appUpdateAvailable"),
        APP_URGENT_UPDATE_AVAILABLE("appUrgentUpdateAvailable"),
        HELLO_BABY_BOX("helloBabyBox"),
        HELLO_BABY_BOX_QUALIFIED("helloBabyBoxQualified"),
        REGISTRY_DISCOUNT("registryDiscount"),
        REGISTRY_SETUP("registrySetup"),
        REMAINING_CREDIT("remainingStoreCredit"),
        SHOWER_INFO("addShowerDetails");
    }

    /**
     * Starts from the registry-setup icon and overrides it per id. Example: "registrySetup" skips
     * every branch and keeps the default, and an unknown id such as "xyz" keeps it too because it
     * matches none of the inner checks.
     */
    val drawableRes: Int get() {
        var rid = R.drawable.ic_registry_setup
        if (id == TYPE.APP_UPDATE_AVAILABLE.value) {
            rid = R.drawable.ic_info
        } else if (id == TYPE.APP_URGENT_UPDATE_AVAILABLE.value) {
            rid = R.drawable.ic_alert
        } else if (id == TYPE.HELLO_BABY_BOX.value || id == TYPE.HELLO_BABY_BOX_QUALIFIED.value) {
            rid = R.drawable.ic_hello_baby_box_status
        } else if (id == TYPE.REGISTRY_DISCOUNT.value) {
            rid = R.drawable.ic_discount_status
        } else if (id != TYPE.REGISTRY_SETUP.value) {
            if (id == TYPE.REMAINING_CREDIT.value) {
                rid = R.drawable.ic_available_credit
            } else if (id == TYPE.SHOWER_INFO.value) {
                rid = R.drawable.ic_shower_information
            }
        }
        return rid
    }
    /**
     * Exact, case-sensitive match: "helloBabyBox" is supported, "HelloBabyBox" is not.
     */
    val isSupported: Boolean get() {
        return TYPE.values().map { it.value }.contains(id)
    }

    companion object {
        val appUpdateTypes = listOf(TYPE.APP_UPDATE_AVAILABLE.value, TYPE.APP_URGENT_UPDATE_AVAILABLE.value)
        /**
         * One process-wide list shared by syncNotices and addAppUpdateNotice; each successful sync
         * clears and refills it.
         */
        val noticesList = ArrayList<Notice>()

        fun addAppUpdateNotice(sendBroadcast: Boolean = false) {
            // Returns before any change or broadcast if an update notice is already present,
            // whether the server sent it or an earlier call added it.
            if (noticesList.any { appUpdateTypes.contains(it.id) })
                return
            val application = BabyListApplication.instance
            // Urgent takes precedence, so at most one update notice is added, at index 0 so it
            // shows first; with neither flag set nothing is added.
            if (BabyListApplication.isUrgentUpdateAvailable) {
                val text = application.getString(R.string.app_urgent_update_available)
                noticesList.add(0, Notice(TYPE.APP_URGENT_UPDATE_AVAILABLE.value, text))
            } else if (BabyListApplication.isUpdateAvailable) {
                val text = application.getString(R.string.app_update_available)
                noticesList.add(0, Notice(TYPE.APP_UPDATE_AVAILABLE.value, text))
            }
            // syncNotices calls this with the default false and does its own store and broadcast
            // afterwards.
            if (sendBroadcast) {
                Registry.defaultRegistry().notices = noticesList
                LocalBroadcastManager.getInstance(BabyListApplication.instance).sendBroadcast(Intent("st.babyli.babylist.REGISTRY_NOTICES_UPDATED"))
            }
        }

        /**
         * Does nothing when the default registry is not valid. If retryOnFailure is true, an
         * unsuccessful response or a transport failure triggers one more request with retry off,
         * so each call makes at most two requests.
         */
        fun syncNotices(retryOnFailure: Boolean) {
            if (Registry.defaultRegistry().isValid()) {
                ApiClient.api.notices
                        .enqueue(object : ApiCallback<NoticesEndpoint>(ErrorHandler.unauthCodes()) {
                            override fun onResponse(call: Call<NoticesEndpoint>, response: Response<NoticesEndpoint>) {
                                if (response.isSuccessful) {
                                    // Cleared only after a successful response, so a failed sync
                                    // leaves the previous notices in place.
                                    noticesList.clear()
                                    response.body()?.notices?.forEach {
                                        // Keeps the first notice for each supported id and drops
                                        // later duplicates and unknown ids, so listed notices
                                        // never reach the throwing branch of onClickIntent.
                                        if (it.isSupported && !noticesList.map { n -> n.id }.contains(it.id)) {
                                            // A registry discount notice is kept only when the
                                            // cached user owns the registry; other ids pass
                                            // without this check.
                                            if (it.id != TYPE.REGISTRY_DISCOUNT.value || User.cachedUser().isRegistryOwner) {
                                                noticesList.add(it)
                                            }
                                        }
                                    }
                                    // Runs after the clear, so the update notice is added again on
                                    // each sync unless the server already sent one with an update
                                    // id.
                                    if (BabyListApplication.isUpdateAvailable) {
                                        addAppUpdateNotice()
                                    }
                                    Log.d("NOTICE_SYNC", "Notice sync complete, size: ${noticesList.count()}")
                                    Registry.defaultRegistry().notices = noticesList
                                    LocalBroadcastManager.getInstance(BabyListApplication.instance).sendBroadcast(Intent("st.babyli.babylist.REGISTRY_NOTICES_UPDATED"))
                                } else if (retryOnFailure) {
                                    // Retry the sync
                                    syncNotices(false)
                                } else {
                                    super.onResponse(call, response)
                                }
                            }

                            override fun onFailure(call: Call<NoticesEndpoint>, t: Throwable) {
                                if (retryOnFailure) {
                                    syncNotices(false)
                                } else {
                                    super.onFailure(call, t)
                                }
                            }
                        })
            }
        }
    }

    private fun openPlayStoreIntent(): Intent {
        val appPackageName = BabyListApplication.instance.applicationContext.packageName
        return Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName))
    }

    /**
     * The caller must pass a supported notice, because any id outside TYPE reaches the final
     * branch and throws NotImplementedError. Both update ids open the store listing, and both
     * hello-baby-box ids open the same activity.
     */
    fun onClickIntent(context: Context): Intent {
        return if (id == TYPE.APP_UPDATE_AVAILABLE.value || id == TYPE.APP_URGENT_UPDATE_AVAILABLE.value) {
            openPlayStoreIntent()
        } else if (id == TYPE.HELLO_BABY_BOX.value) {
            Intent(context, HbbHowToQualifyActivity::class.java)
        } else if (id == TYPE.HELLO_BABY_BOX_QUALIFIED.value) {
            Intent(context, HbbHowToQualifyActivity::class.java)
        } else if (id == TYPE.REGISTRY_DISCOUNT.value) {
            Intent(context, RegistryActivity::class.java)
                    .apply {
                        putExtras(RegistryActivity.Extras.bundleFor(FragmentTypes.RegistryFragmentType.DISCOUNT))
                    }
        } else if (id == TYPE.REGISTRY_SETUP.value) {
            Intent(context, RegistrySetupActivity::class.java)
        } else if (id == TYPE.REMAINING_CREDIT.value) {
            Intent(context, MenuActivity::class.java).apply {
                // The target is sent as the enum ordinal, so reordering FragmentTarget changes
                // which fragment this extra selects.
                putExtra("start_fragment", MenuActivity.FragmentTarget.CreditsFragment.ordinal)
                putExtra("view_context", MenuActivity.ViewContext.REGISTRY_SETUP.value)
            }

        } else if (id == TYPE.SHOWER_INFO.value) {
            Intent(context, MenuActivity::class.java).apply {
                putExtra("start_fragment", MenuActivity.FragmentTarget.ShowerInfoFragment.ordinal)
                putExtra("view_context", MenuActivity.ViewContext.REGISTRY_SETUP.value)
            }
        } else {
            // Unsupported notice
            throw NotImplementedError()
        }
    }
}
