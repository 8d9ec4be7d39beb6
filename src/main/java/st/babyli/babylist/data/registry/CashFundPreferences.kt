/*
 * Holds a registry's cash fund payment settings and moves them between three places: a private
 * SharedPreferences cache, the server, and the default Registry. cacheValues and
 * restoreValuesFromCache write and read the same three resource-named keys. Neither method stores
 * address, so a restored instance always has a null address. sendToServer posts this instance and,
 * on success, hands the server's returned copy to the Registry before notifying the callback.
 */
package st.babyli.babylist.data.registry

import android.content.Context
import android.util.Log

import retrofit2.Call
import retrofit2.Response

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.navigation.ResultCallback
import st.babyli.babylist.network.responses.AddressResponse

data class CashFundPreferences(
        var direct: Boolean,
        var hasPaymentOption: Boolean,
        var paypalme: String?,
        var address: AddressResponse?
) {

    /**
     * Validity depends only on hasPaymentOption; direct, paypalme and address are ignored.
     */
    fun isValid(): Boolean = hasPaymentOption

    fun cacheValues() {
        Log.i(TAG, "Updating Cash Fund Preferences Cache")
        val appContext: Context = BabyListApplication.getInstance()
        // Mode 0 is Context.MODE_PRIVATE, so the cache file is readable only by this app.
        val pref = appContext.getSharedPreferences(PERSISTENCE_KEY, 0).edit()
        pref.putBoolean(appContext.getString(R.string.cf_pref_has_direct), direct)
        pref.putBoolean(appContext.getString(R.string.cf_pref_has_payment_option), hasPaymentOption)
        // A null paypalme stores null under this key, so a later restore reads it back as null.
        pref.putString(appContext.getString(R.string.cf_pref_paypal_me), paypalme)
        // apply() writes asynchronously; a restore later in the same process still sees the new
        // values through the shared in-memory preferences object.
        pref.apply()
    }

    /**
     * The callback receives no data, and the Registry update happens before callback.onSuccess, so
     * success handlers see the new preferences.
     */
    fun sendToServer(callback: ResultCallback) {
        val postCall: Call<CashFundPreferences> =
                ApiClient.DeepLinkRouter.postCashFundPreferences(cashFundPref = this)

        postCall.enqueue(object : ApiCallback<CashFundPreferences>() {
            override fun onResponse(call: Call<CashFundPreferences>, response: Response<CashFundPreferences>) {
                super.onResponse(call, response)
                // A successful HTTP status with an empty body is treated as a failure, so the
                // Registry is left unchanged.
                if (response.isSuccessful && response.body() != null) {
                    val pref = response.body()
                    if (pref != null) {
                        Registry.defaultRegistry().setCashFundPreferences(preferences = pref)
                    }
                    callback.onSuccess()
                } else {
                    callback.onFailure()
                }
            }

            override fun onFailure(call: Call<CashFundPreferences>, t: Throwable) {
                // The super calls run first, so any ApiCallback handling runs before the caller's
                // callback.
                super.onFailure(call, t)
                callback.onFailure()
            }
        })
    }

    companion object {

        private const val PERSISTENCE_KEY = "st.babyli.cash_fund_preferences"
        private const val TAG = "CASH_FUND_PREFERENCES"

        /**
         * Produces the state used when nothing is known: no payment option, so isValid() returns
         * false.
         */
        fun defaultInstance(): CashFundPreferences {
            return CashFundPreferences(
                    direct = false,
                    hasPaymentOption = false,
                    paypalme = null,
                    address = null
            )
        }

        /**
         * Missing keys fall back to false, false and null, so an empty or cleared cache gives the
         * same values as defaultInstance().
         */
        fun restoreValuesFromCache(): CashFundPreferences {
            val appContext: Context = BabyListApplication.getInstance()
            val pref = appContext.getSharedPreferences(PERSISTENCE_KEY, 0)
            val isDirect = pref.getBoolean(appContext.getString(R.string.cf_pref_has_direct), false)
            val hasPaymentOption = pref.getBoolean(appContext.getString(R.string.cf_pref_has_payment_option), false)
            val pp = pref.getString(appContext.getString(R.string.cf_pref_paypal_me), null)
            return CashFundPreferences(
                    direct = isDirect,
                    hasPaymentOption = hasPaymentOption,
                    paypalme = pp,
                    address = null
            )
        }

        fun clearCachedValues() {
            Log.i(TAG, "Clearing Cash Fund cache!")
            val app: Context = BabyListApplication.getInstance()
            val pref = app.getSharedPreferences(PERSISTENCE_KEY, 0).edit()
            // clear() removes every key in this preferences file, not only the three written by
            // cacheValues.
            pref.clear()
            pref.apply()
        }

    }
}
