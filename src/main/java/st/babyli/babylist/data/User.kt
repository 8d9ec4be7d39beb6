/*
 * Keeps the signed-in account's identity, profile and partner details in one process-wide
 * instance, stores them in SharedPreferences and updates them from server responses. The sign-in
 * and sign-up calls in the companion enqueue requests, and their success paths lead into
 * handleSignInForEmail. That method copies the session fields, persists them through
 * cacheUserValues and then refreshes the default registry. cachedUser() rebuilds the instance from
 * preferences whenever it is missing or invalid, so readers reach the live values through it.
 * Admin spoofing lays a second email and token over the real ones until unSpoof or signOut removes
 * them.
 */
package st.babyli.babylist.data

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.onesignal.OneSignal
import f.f.g_2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.activities.SplashActivity
import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.data.databases.BLDatabase
import st.babyli.babylist.data.feed.Feed
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.data.registry.RegistryStub
import st.babyli.babylist.helpers.ActivityRegistrar
import st.babyli.babylist.utility.EventTracker
import st.babyli.babylist.helpers.DateHelper
import st.babyli.babylist.navigation.ResultCallback
import st.babyli.babylist.network.endpoints.DefaultRegistryEndpoint
import st.babyli.babylist.network.endpoints.UserCreditEndpoint
import st.babyli.babylist.network.endpoints.UserSessionEndpoint
import st.babyli.babylist.network.endpoints.UserV3Endpoint
import st.babyli.babylist.network.responses.RegistryResponse
import st.babyli.babylist.network.responses.SingleAccessToken
import st.babyli.babylist.network.responses.UserRegistryResponse
import st.babyli.babylist.network.responses.UserResponseV3
import st.babyli.babylist.services.BLMessagingService

/**
 * Mutable account state. It is read and written through the singleton from cachedUser(), and most
 * persistence goes through cacheUserValues.
 */
class User {

    // While an admin spoofs another user, the spoofed token and email take precedence
    var authToken: String = ""
        get() {
            // The spoofed token is used only while spoofing and only when it is non-blank, so a
            // blank spoofed token falls back to the real one.
            return if (isCurrentlySpoofingUser && !spoofedUserAuthToken.isNullOrBlank()) spoofedUserAuthToken!!
            else field
        }
        set(value) {
            // While spoofing, writes go into the overlay, so the admin's real token in the backing
            // field survives and comes back after unSpoof.
            if (isCurrentlySpoofingUser) spoofedUserAuthToken = value else field = value
        }

    var email: String = ""
        get() {
            return if (isCurrentlySpoofingUser && !spoofedUserEmail.isNullOrBlank()) spoofedUserEmail!!
            else field
        }
        set(value) {
            // Mirrors the authToken setter: while spoofing, an assignment such as the one in
            // handleSignInForEmail changes only the overlay email.
            if (isCurrentlySpoofingUser) spoofedUserEmail = value else field = value
        }

    var createdAt: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var partnerFirstName: String? = ""
    var partnerLastName: String? = ""
    var partnerEmail: String? = ""
    var dueDate: Calendar? = null
    var isDueDateUnknown: Boolean = false

    var userId: String = ""

    var userCredit: UserCredit = UserCredit()
        set(value) {
            // Every assignment stamps the sync time that shouldSyncCredit compares against. The
            // property initializer sets the backing field directly, so a new User starts with a
            // null timestamp.
            userCreditLastSynced = System.currentTimeMillis()
            field = value
        }
    /**
     * Null means credit was never fetched. spoofUser and unSpoof set it to 0, which makes
     * shouldSyncCredit return true on its next call.
     */
    var userCreditLastSynced: Long? = null
    val fullName: String
        get() = "$firstName $lastName"
    var spoofedUserEmail: String? = null
    var spoofedUserAuthToken: String? = null
    /**
     * While spoofing, this returns the admin's own email that spoofUser saved in the spoof
     * preference file, or an empty string if none was saved. Otherwise email is not overlaid, so
     * it is the real address.
     */
    val rawEmail: String
        get() {
            if (isCurrentlySpoofingUser) {
                val context = BabyListApplication.getInstance()
                val sharedPreferences = context.getSharedPreferences(
                    context.getString(R.string.debug_spoof_override_key),
                    Context.MODE_PRIVATE
                )
                return sharedPreferences.getString(
                    context.getString(R.string.debug_spoof_admin_user_email),
                    "",
                ) ?: ""
            }
            return email
        }

    var registries: ArrayList<RegistryStub> = ArrayList()
        /**
         * Only updateUserDataForUserResponse replaces this list; outside callers can read it but
         * not reassign it.
         */
        private set

    var isAdmin: Boolean = false
        get() {
            // Reports true for the whole time a spoof is active, even when the stored flag is
            // false, so admin-only paths such as getTokenForEmail stay open.
            return field || isCurrentlySpoofingUser
        }

    val isCurrentlySpoofingUser: Boolean
        get() = spoofedUserEmail != null && spoofedUserAuthToken != null

    val isRegistryOwner: Boolean
        get() {
            val context = BabyListApplication.getInstance()
            val sharedPreferences: SharedPreferences = context.getSharedPreferences(
                context.getString(R.string.debug_partner_override_key),
                Context.MODE_PRIVATE
            )
            // The preference file and the boolean inside it use the same key. When the flag is
            // true, the user is treated as a partner whatever the registry says.
            val shouldOverride: Boolean = sharedPreferences.getBoolean(
                context.getString(R.string.debug_partner_override_key),
                false
            )
            if (shouldOverride) return false
            val registry = Registry.defaultRegistry()
            // Without collaborators the user is the owner. Otherwise the user is a partner when
            // any collaborator's email matches email ignoring case, so two addresses that differ
            // only in capital letters count as a match.
            return if (!registry.hasCollaborator) {
                true
            } else !registry.collaborators.any { collab ->
                collab.email.equals(email, ignoreCase = true)
            }
        }

    val isValid: Boolean
        get() {
            // Checks the spoof-aware getters, so during a spoof it tests the spoofed token and
            // email. cachedUser() swaps in a freshly restored instance whenever this is false.
            return authToken.isNotBlank() && email.isNotBlank() && userId.isNotBlank()
        }

    val isRegistryPartner: Boolean
        get() {
            return !isRegistryOwner
        }

    private fun clearCachedUser() {
        Log.i(TAG, "Clearing User cache")

        val context = BabyListApplication.getInstance()
        // Clears the whole user preference file, including keys this class never wrote, before it
        // resets the in-memory fields.
        val sharedPreferences =
            context.getSharedPreferences(context.getString(R.string.user_preference), Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()

        authToken = ""
        email = ""
        firstName = ""
        lastName = ""
        partnerFirstName = ""
        partnerLastName = ""
        isAdmin = false
        userId = ""
    }

    fun cacheUserValues() {
        // Returns early during a spoof, so the spoofed identity never overwrites the admin account
        // stored in preferences.
        if (isCurrentlySpoofingUser) return
        Log.i(TAG, "Updating User cache")

        val context = BabyListApplication.getInstance()
        val sharedPreferences =
            context.getSharedPreferences(context.getString(R.string.user_preference), Context.MODE_PRIVATE)

        val editor = sharedPreferences.edit()
        editor.putString(context.getString(R.string.user_id), userId)
        editor.putString(context.getString(R.string.user_email), email)
        editor.putString(context.getString(R.string.authtoken), authToken)
        editor.putString(context.getString(R.string.user_first_name), firstName)
        editor.putString(context.getString(R.string.user_last_name), lastName)
        editor.putBoolean(context.getString(R.string.user_is_admin), isAdmin)
        editor.putString(context.getString(R.string.partner_email_key), partnerEmail)
        editor.putString(context.getString(R.string.partner_first_name_key), partnerFirstName)
        editor.putString(context.getString(R.string.partner_last_name_key), partnerLastName)
        // The due date is written through DateHelper.formatDate. restoreUserValuesFromCache reads
        // it back with parseDueDate, which expects a year-month-day form.
        editor.putString(context.getString(R.string.user_pref_arrival_date), DateHelper.formatDate(dueDate))
        editor.apply()

        // Runs after every cache write, not only after login. handleSignInForEmail reaches this
        // twice: once directly and once through updateUserDataForRegistryResponse.
        BLConfig.getConfig()
        CartController.get().onLogin()
    }

    fun createUserWithEmail(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        responseHandler: Callback<UserSessionEndpoint>
    ) {
        // The country code comes from the device's current locale, as worked out in countryCode.
        ApiClient.instance().signUp(email, password, firstName, lastName, countryCode)
            .enqueue(object : ApiCallback<UserSessionEndpoint>() {
                override fun onResponse(
                    call: Call<UserSessionEndpoint>,
                    response: Response<UserSessionEndpoint>
                ) {
                    super.onResponse(call, response)
                    Log.i(TAG, "Successfully created user account!")

                    // Any body is treated as a session, whatever the status code. It is applied to
                    // the singleton from cachedUser(), not necessarily to this instance, and the
                    // handler gets the response either way.
                    response.body()?.let {
                        cachedUser().handleSignInForEmail(it)
                    }
                    responseHandler.onResponse(call, response)
                }

                override fun onFailure(call: Call<UserSessionEndpoint>, t: Throwable) {
                    super.onFailure(call, t)
                    Log.e(TAG, "Create user account Failed!")
                    responseHandler.onFailure(call, t)
                }
            })
    }

    fun getTokenForEmail(email: String, callback: ResultCallback) {
        // Non-admins fail at once with no network call. isAdmin is true while spoofing, so an
        // active spoof can request another token.
        if (!isAdmin) {
            callback.onFailure()
            return
        }
        ApiClient.instance().getSingleAccessToken(email)
            .enqueue(object : ApiCallback<SingleAccessToken>() {
                override fun onResponse(
                    call: Call<SingleAccessToken>,
                    response: Response<SingleAccessToken>
                ) {
                    super.onResponse(call, response)

                    if (response.isSuccessful && response.body() != null) {
                        response.body()
                            ?.singleAccessToken?.let { cachedUser().spoofUser(email, it) }
                        callback.onSuccess()
                    } else {
                        callback.onFailure()
                    }
                }

                override fun onFailure(call: Call<SingleAccessToken>, t: Throwable) {
                    super.onFailure(call, t)
                    callback.onFailure()
                }
            })
    }

    suspend fun getUserCreditBalanceAsync(): Deferred<Double> {
        // A new IO scope runs the blocking execute call. A missing body or credit object gives
        // 0.0. Network exceptions surface when the caller awaits the Deferred. The result is not
        // stored in userCredit, so the sync timestamp stays as it was.
        return CoroutineScope(Dispatchers.IO).async {
            val r = syncUserCredit().execute()

            val c = r.body()?.userCredit?.creditBalance ?: 0.0

            return@async c
        }
    }

    fun handleSignInForEmail(userSession: UserSessionEndpoint?) {
        // A null session does nothing. Otherwise the order matters: the fields are set, then
        // persisted, then the registry is updated, then follow-up tasks are queued, then tracking
        // and activity registration run.
        if (userSession != null) {
            val user = userSession.user
            email = user.email
            userId = user.id
            isAdmin = user.isAdmin
            authToken = userSession.token
            // Persisting before the later cachedUser() calls means a rebuild from preferences
            // would already see the new token, email and id.
            cacheUserValues()
            Registry.updateForServerResponse(userSession.registry)
            cachedUser().updateUserDataForRegistryResponse(userSession.registry)
            Registry.queueSubsequentTasks()

            val mobileAppTracker: g_2 = g_2.i()
            mobileAppTracker.x(cachedUser().email)
            mobileAppTracker.y(cachedUser().userId)

            // The AppsFlyer customer id is set only when an id is present, so an empty id never
            // replaces one set earlier.
            if (!TextUtils.isEmpty(cachedUser().userId)) {
                AppsFlyerLib.getInstance().setCustomerUserId(cachedUser().userId)
            }

            ActivityRegistrar.getInstance().register()
        }
    }

    fun saveDueDateToServer(calendar: Calendar, callback: ApiCallback<Void>) {
        // Dates are sent as zero-padded year-month-day under the US locale, so the device language
        // cannot change the digits.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val formatted = formatter.format(calendar.time)
        val params: HashMap<String, String> = HashMap()
        params["due_date"] = formatted
        // The local due date changes before the request is sent and stays changed whatever the
        // response is. It is neither persisted here nor used to clear isDueDateUnknown.
        dueDate = calendar
        ApiClient.instance().updateUser(userId, params).enqueue(callback)
    }

    fun saveDueDateUnknownToServer(callback: ApiCallback<Void>) {
        // The server gets an empty due_date and the string "false" for is_due_date_known. Local
        // dueDate and isDueDateUnknown stay unchanged.
        val params: Map<String, String> =
            mapOf("due_date" to "", "is_due_date_known" to false.toString())
        ApiClient.instance().updateUser(userId, params).enqueue(callback)
    }

    fun shouldSyncCredit(): Boolean {
        val lastSynced = userCreditLastSynced
        if (lastSynced == null) return true
        val threshold = System.currentTimeMillis() - USER_CREDIT_SYNC_THRESHOLD_MILLIS
        // The threshold is five minutes before now. A sync six minutes ago lies before it and
        // returns true, one a minute ago returns false, and exactly five minutes returns true
        // because the comparison is >=.
        return threshold >= lastSynced
    }

    fun signOut() {
        // clearCachedUser runs before unSpoof, and the registry data is cleared after both.
        clearCachedUser()
        unSpoof()
        ActivityRegistrar.getInstance().unregister()
        Registry.defaultRegistry().clearData()
        Feed.clearCache()
        EventTracker.Provider2.getInstance().reset()
        ApiClient.instance().clearSession()
        // The database wipe runs in a separate coroutine that nobody waits for, so signOut returns
        // before the local data is gone.
        CoroutineScope(Dispatchers.IO).launch {
            BLDatabase.getInstance(BabyListApplication.getInstance()).clearAllData()
        }
        BLMessagingService.getInstance().clearToken()
        EventTracker.Provider2.getInstance().trackSignOut()
    }

    fun signOutAndClearBackStack(context: Context) {
        signOut()
        val intent = Intent(context, SplashActivity::class.java)
        // The flags together start SplashActivity as the root of a new task and remove the old
        // back stack. The custom transition applies only when the context is an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
        (context as? Activity)?.overridePendingTransition(
            R.anim.enter_from_left, R.anim.exit_to_left
        )
    }

    fun spoofUser(email: String, token: String) {
        val context = BabyListApplication.getInstance()
        val sharedPreferences = context.getSharedPreferences(
            context.getString(R.string.debug_spoof_override_key),
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        // The email is read before the overlay fields are set, so when no spoof is active it is
        // the admin's real address, which rawEmail later returns.
        editor.putString(
            context.getString(R.string.debug_spoof_admin_user_email),
            cachedUser().email
        )
        editor.apply()

        // A zero timestamp makes the next shouldSyncCredit return true, so the spoofed account's
        // credit is fetched.
        userCreditLastSynced = 0

        spoofedUserEmail = email
        spoofedUserAuthToken = token

        // Registry data is dropped so the spoofed account's registry is loaded in place of the
        // admin's.
        Registry.defaultRegistry().clearData()
    }

    /**
     * Returns a Call that has not been started; the caller chooses execute or enqueue. Kotlin
     * prefers this overload for a bare syncUserCredit() call, because it needs no default
     * argument.
     */
    fun syncUserCredit(): Call<UserCreditEndpoint> {
        return ApiClient.instance().userCredit
    }

    /**
     * A successful body's credit goes to the singleton, and its setter stamps
     * userCreditLastSynced. The callback is optional, so a caller can start a fire-and-forget
     * refresh.
     */
    fun syncUserCredit(callback: ResultCallback? = null) {
        ApiClient.instance().userCredit
            .enqueue(object : ApiCallback<UserCreditEndpoint>() {
                override fun onResponse(
                    call: Call<UserCreditEndpoint>,
                    response: Response<UserCreditEndpoint>
                ) {
                    super.onResponse(call, response)


                    if (response.isSuccessful && response.body() != null) {
                        response.body()?.userCredit?.let {
                            val cu = cachedUser()
                            cu.userCredit = it
                        }
                        callback?.onSuccess()
                    } else {
                        callback?.onFailure()
                    }
                }

                override fun onFailure(call: Call<UserCreditEndpoint>, t: Throwable) {
                    super.onFailure(call, t)
                    callback?.onFailure()
                }
            })
    }

    fun toJSON(): HashMap<String, Any> {
        // Builds the body for updateUserViaRegistry(). Partner names are included only when they
        // are non-null, and email is the spoof-aware value.
        val params: HashMap<String, Any> = HashMap()
        params["first_name"] = firstName
        params["last_name"] = lastName
        if (partnerFirstName != null) {
            params["partner_first_name"] = partnerFirstName.orEmpty()
        }
        if (partnerLastName != null) {
            params["partner_last_name"] = partnerLastName.orEmpty()
        }
        params["email"] = email

        return params
    }

    fun unSpoof() {
        spoofedUserEmail = null
        spoofedUserAuthToken = null
        userCreditLastSynced = 0

        val context = BabyListApplication.getInstance()
        val sharedPreferences = context.getSharedPreferences(
            context.getString(R.string.debug_spoof_override_key),
            Context.MODE_PRIVATE
        )

        // Clears the whole spoof preference file, including the admin email saved by spoofUser, so
        // rawEmail falls back to email.
        sharedPreferences.edit().clear().apply()

        Registry.defaultRegistry().clearData()
    }

    fun updateUserDataForRegistryResponse(registry: RegistryResponse?) {
        // A null response skips copying fields, but the OneSignal tags and cacheUserValues still
        // run. Missing partner names become empty strings, while a missing partner email keeps the
        // previous value.
        if (registry != null) {
            partnerFirstName = registry.partnerFirstName ?: ""
            partnerLastName = registry.partnerLastName ?: ""
            registry.partnerEmail?.let { partnerEmail = it }
            if (registry.dueDate != null) {
                // Only a present due date replaces the stored one. A blank or unparseable string
                // still replaces it, with null.
                dueDate = parseDueDate(registry.dueDate)
            }
            isDueDateUnknown = !registry.isDueDateKnown
        }

        // Tags are sent only for a valid user and only when the default registry produces some.
        if (cachedUser().isValid) {
            val tags = Registry.defaultRegistry().prepareTagsForOneSignal()
            tags?.let { OneSignal.sendTags(it) }
        }

        cacheUserValues()
    }

    fun updateUserDataForUserResponse(userResponse: UserResponseV3?) {
        // A null response changes nothing and persists nothing. Null first or last names keep the
        // current values, but the partner fields are overwritten even when they are null.
        if (userResponse != null) {
            userResponse.firstName?.let { firstName = it }
            userResponse.lastName?.let { lastName = it }
            isAdmin = userResponse.isAdmin
            createdAt = userResponse.createdAt
            email = userResponse.email
            partnerFirstName = userResponse.partnerFirstName
            partnerLastName = userResponse.partnerLastName
            partnerEmail = userResponse.partnerEmail
            // A new list replaces the old one, so registries missing from the response are
            // dropped.
            registries = ArrayList()
            for (registryResponse: UserRegistryResponse in userResponse.registries) {
                registries.add(RegistryStub(registryResponse))
            }
            cacheUserValues()
        }
    }

    fun updateUserViaRegistry(): Call<DefaultRegistryEndpoint> {
        // Sends toJSON() to the default registry's update endpoint and returns the Call without
        // starting it.
        return ApiClient.instance()
            .updateRegistry(Registry.defaultRegistry().registryID, toJSON())
    }

    fun updateUserViaRegistry(
        params: HashMap<String, Any>,
        callback: ApiCallback<Void>
    ) {
        // Sends the caller's params to the user update endpoint keyed by userId, not to the
        // registry endpoint.
        ApiClient.instance().updateUser(userId, params).enqueue(callback)
    }

    /**
     * Parses year-month-day into a Calendar in the device's default time zone at local midnight.
     * Null, blank or unparseable input gives null, and a parse failure is only printed.
     */
    private fun parseDueDate(dueDate: String?): Calendar? {
        if (dueDate == null || dueDate.isBlank()) return null
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val returnCalendar: Calendar = Calendar.getInstance()
        try {
            val temp = formatter.parse(dueDate)
            if (temp != null) {
                returnCalendar.time = temp
                return returnCalendar
            } else {
                return null
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    companion object {
        const val USER_SYNC_COMPLETE = "st.babyli.babylist.USER_SYNC_COMPLETE"
        const val ARRIVAL_DATE_UPDATED = "st.babyli.babylist.ARRIVAL_DATE_UPDATED"

        /**
         * Holds the singleton; it is read and replaced only inside the synchronized cachedUser().
         */
        private var ourInstance: User? = null
        private const val TAG = "USER"

        /**
         * 1000 ms times 60 times 5 gives 300,000 ms.
         */
        private const val USER_CREDIT_SYNC_THRESHOLD_MILLIS: Long = 1000L * 60 * 5 // 5 minutes

        @JvmStatic
        @Synchronized
        fun cachedUser(): User {
            // An invalid instance is rebuilt from preferences each time. After sign-out that
            // rebuild is also invalid, so every call rebuilds until a sign-in persists a token,
            // email and id. A rebuilt instance carries no spoof overlay or credit.
            if (ourInstance != null) {
                if (!ourInstance!!.isValid) {
                    ourInstance = restoreUserValuesFromCache()
                }
            } else {
                ourInstance = restoreUserValuesFromCache()
            }
            return ourInstance!!
        }

        private val countryCode: String?
            get() {
                // Splits on "_" and keeps the last piece, so a region "US" gives "US". An empty
                // region gives an empty string rather than null, because splitting "" yields one
                // empty piece.
                val code = currentLocale.country
                val parts = code.split("_".toRegex()).toTypedArray()
                return if (parts.isNotEmpty()) parts[parts.size - 1] else null
            }

        private val currentLocale: Locale
            get() {
                val appContext = BabyListApplication.getInstance()
                val resources = appContext.resources
                val config = resources.configuration

                // API 24 and higher read the first entry of the locale list; older devices use the
                // single configuration locale.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.locales[0]
                else config.locale
            }

        @JvmStatic
        fun createUserWithEmail(data: CreateAccountFormData, responseHandler: Callback<UserSessionEndpoint>) {
            ApiClient.instance().createAccount(data, countryCode)
                .enqueue(object : ApiCallback<UserSessionEndpoint>() {
                    override fun onResponse(
                        call: Call<UserSessionEndpoint>,
                        response: Response<UserSessionEndpoint>
                    ) {
                        // A successful body signs the user in and records a sign-up. HTTP 409
                        // Conflict goes to ErrorHandler instead of the default handling, and any
                        // other failure uses the default handling. The caller's handler always
                        // gets the response.
                        if (response.isSuccessful && response.body() != null) {
                            Log.i(TAG, "Successfully created user account!")
                            cachedUser().handleSignInForEmail(response.body()!!)
                            EventTracker.Provider2.getInstance().trackSignUp()
                        } else if (response.code() == 409) {
                            st.babyli.babylist.data.ErrorHandler.showError(response, true)
                        } else {
                            super.onResponse(call, response)
                        }
                        responseHandler.onResponse(call, response)
                    }

                    override fun onFailure(call: Call<UserSessionEndpoint>, t: Throwable) {
                        super.onFailure(call, t)
                        Log.e(TAG, "Create user account Failed!")
                        responseHandler.onFailure(call, t)
                    }
                })
        }

        @JvmStatic
        fun prettyPrintedDueDate(dueDate: Calendar?): String {
            // Uses the device's default locale, so the month name is localized. A null date gives
            // an empty string.
            val formatter = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
            return if (dueDate != null) {
                formatter.format(dueDate.time)
            } else ""
        }

        private fun restoreUserValuesFromCache(): User {
            val context = BabyListApplication.getInstance()
            val sharedPreferences =
                context.getSharedPreferences(context.getString(R.string.user_preference), Context.MODE_PRIVATE)

            // A new User has no spoof overlay, so the token and email setters below write the real
            // backing fields.
            val u = User()

            // Missing keys read as empty strings. createdAt, isDueDateUnknown, registries and
            // credit are not stored here, so they keep their defaults.
            u.authToken = sharedPreferences.getString(context.getString(R.string.authtoken), "") ?: ""
            u.email = sharedPreferences.getString(context.getString(R.string.user_email), "") ?: ""
            u.userId = sharedPreferences.getString(context.getString(R.string.user_id), "") ?: ""
            u.isAdmin = sharedPreferences.getBoolean(context.getString(R.string.user_is_admin), false)
            u.firstName = sharedPreferences.getString(context.getString(R.string.user_first_name), "") ?: ""
            u.lastName = sharedPreferences.getString(context.getString(R.string.user_last_name), "") ?: ""
            u.partnerEmail = sharedPreferences.getString(context.getString(R.string.partner_email_key), "") ?: ""
            u.partnerFirstName = sharedPreferences.getString(context.getString(R.string.partner_first_name_key), "") ?: ""
            u.partnerLastName = sharedPreferences.getString(context.getString(R.string.partner_last_name_key), "") ?: ""
            val ad = sharedPreferences.getString(context.getString(R.string.user_pref_arrival_date), "")
            if (!ad.isNullOrBlank()) {
                u.dueDate = u.parseDueDate(ad)
            }

            return u
        }

        @JvmStatic
        fun signInWithAuthToken(
            userEmail: String?,
            authToken: String?,
            callback: Callback<UserSessionEndpoint>?
        ) {
            ApiClient
                .instance()
                .signInWithAuthToken(userEmail!!, authToken!!).enqueue(object : ApiCallback<UserSessionEndpoint>() {
                    override fun onResponse(
                        call: Call<UserSessionEndpoint>,
                        response: Response<UserSessionEndpoint>
                    ) {
                        super.onResponse(call, response)

                        // Only a successful response with a body signs the user in and records a
                        // sign-in. The optional callback gets every response either way.
                        if (response.isSuccessful && response.body() != null) {
                            cachedUser().handleSignInForEmail(response.body()!!)
                            EventTracker.Provider2.getInstance().trackSignIn()
                        }
                        callback?.onResponse(call, response)
                    }

                    override fun onFailure(call: Call<UserSessionEndpoint>, t: Throwable) {
                        Log.e(TAG, "Unable to authenticate user!")
                        super.onFailure(call, t)
                        callback?.onFailure(call, t)
                    }
                })
        }

        @JvmStatic
        fun signInWithEmail(
            email: String?,
            password: String?,
            recaptchaToken: String?,
            callback: ApiCallback<UserSessionEndpoint>
        ) {
            // The email and password must be non-null or the call throws before enqueueing; the
            // reCAPTCHA token may be null.
            ApiClient
                .instance()
                .signIn(email!!, password!!, recaptchaToken)
                .enqueue(object : ApiCallback<UserSessionEndpoint>() {
                    override fun onResponse(
                        call: Call<UserSessionEndpoint>,
                        response: Response<UserSessionEndpoint>
                    ) {
                        Log.i(TAG, "Call responded with code:${response.code()}")
                        // A failed response is only logged here and passed on to the caller's
                        // callback.
                        if (response.isSuccessful && response.body() != null) {
                            cachedUser().handleSignInForEmail(response.body()!!)
                            EventTracker.Provider2.getInstance().trackSignIn()
                        } else {
                            Log.e(TAG, "Sign in failed with errors: " + response.errorBody())
                        }
                        callback.onResponse(call, response)
                    }

                    override fun onFailure(call: Call<UserSessionEndpoint>, t: Throwable) {
                        super.onFailure(call, t)
                        Log.e(TAG, "Sign in failed with errors: " + t.message)
                        callback.onFailure(call, t)
                    }
                })
        }

        fun syncUser(callback: ResultCallback?) {
            // With no valid cached user, nothing is sent and the callback is never called.
            if (cachedUser().isValid) {
                ApiClient.instance().userV3.enqueue(object : ApiCallback<UserV3Endpoint>() {
                    override fun onResponse(
                        call: Call<UserV3Endpoint>,
                        response: Response<UserV3Endpoint>
                    ) {
                        super.onResponse(call, response)
                        if (response.isSuccessful) {
                            // Validity is checked again because the user may sign out while the
                            // request is in flight. Success is reported only after the user data
                            // has been applied.
                            if (cachedUser().isValid && response.body()?.user != null) {
                                response.body()?.user?.let {
                                    cachedUser().updateUserDataForUserResponse(it)
                                    callback?.onSuccess()
                                }
                            } else {
                                callback?.onFailure()
                            }
                        } else {
                            callback?.onFailure()
                        }
                    }

                    override fun onFailure(call: Call<UserV3Endpoint>, t: Throwable) {
                        super.onFailure(call, t)
                        callback?.onFailure()
                    }
                })
            }
        }

        fun syncUser() {
            // Same sync with no callback, for callers that only want the cached data refreshed.
            syncUser(null)
        }

    }
}
