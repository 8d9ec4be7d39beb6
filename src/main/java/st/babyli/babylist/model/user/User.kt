/*
 * Holds the signed-in account's ids, auth token, session cookies, spoof fields and cached credit,
 * and runs its server calls. Each call launches on Dispatchers.IO in the app scope and delivers
 * its callback on Dispatchers.Main. Spoofing is on when both spoofedUserEmail and
 * spoofedUserAuthToken are set. Spoofing changes realEmail, stops cacheUserValues from saving, and
 * makes isAdmin true. updateAuthCredentials merges the token and cookies that the companion
 * helpers parse from response headers into a copy, and callers must save that copy. Credit sync is
 * throttled by shouldSyncCredit, and its result goes to the user repo.
 */
package st.babyli.babylist.model.user

import api.ApiCallback
import api.EmailRequest
import api.PartnerService
import api.UserCredit
import auth.AuthSession
import calendar.BirthDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Headers
import session.SessionStore
import st.babyli.babylist.App
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.model.interfaces.SimpleCallbackInterface
import timber.log.Timber
import util.BooleanUtils
import st.babyli.babylist.data.ErrorHandler

/**
 * A class representing the current User.
 */
data class User(
    var id: Int = 0,
    var userId: Int = -1,
    var authToken: String? = null,
    var email: String? = null,
    var cookieSession: String? = null,
    var cookieSessionExpiration: String? = null,
    var cookieUserCredentials: String? = null,
    var cookieUserCredentialsExpiration: String? = null,
    var spoofedUserEmail: String? = null,
    var spoofedUserAuthToken: String? = null,
    var userCredit: UserCredit = UserCredit(null),
    var userCreditLastSynced: Long? = null
) {

    /**
     * Gives the spoofed email only when spoofing is on and that email is not blank. Otherwise it
     * gives the account's own email, which may be null.
     */
    val realEmail: String? //email used for api calls should be different for spoofed users
        get() {
            return if (this.isCurrentlySpoofingUser() && !spoofedUserEmail.isNullOrBlank()) {
                spoofedUserEmail ?: ""
            } else {
                this.email
            }
        }

    /**
     * Save this User instance through the user repo, unless currently spoofing a user.
     */
    fun cacheUserValues() {
        // While spoofing, this method saves nothing, so the spoofed instance is not written
        // through this path.
        if (this.isCurrentlySpoofingUser()) {
            return
        }
        val app = App.getInstance()
        val scope = app.scope
        // The save runs later on IO, so the caller returns first. It captures this object, not a
        // copy, so changes made to its var fields before the coroutine runs are saved too.
        scope.launch(Dispatchers.IO) {
            val userRepo = App.getInstance().getUserRepo()
            userRepo.saveUser(this@User)
        }
    }

    /**
     * Only admins may ask for a token for another email. Any exception skips the remaining steps,
     * reports failure and shows an error. This includes the null-user error and the admin recheck
     * throwing inside withContext, because withContext rethrows into the catch below.
     */
    fun getTokenForEmail(
        email: String,
        callback: SimpleCallbackInterface
    ) {
        if (!this.isAdmin()) {
            callback.onFailure()
            return
        }
        val app = App.getInstance()
        val scope = app.scope
        scope.launch(Dispatchers.IO) {
            try {
                val payload = EmailRequest(email)
                val resp = PartnerService.apiService.getToken(payload)
                withContext(Dispatchers.Main) {
                    val body = resp.body()
                    if (resp.raw().isSuccessful && body != null) {
                        val token = body.token
                        if (token != null) {
                            val userRepo = App.getInstance().getUserRepo()
                            // The spoofed copy is built from the repo's current user, not from
                            // this instance, so the repo's fields are kept.
                            val currentUser = userRepo.currentUser ?: error("user is null")
                            val latestUser = userRepo.currentUser
                            if (!BooleanUtils.isTrue(latestUser?.isAdmin())) {
                                throw IllegalStateException("Only admin can spoof users")
                            }
                            val spoofedUser = currentUser.copy(spoofedUserEmail = email, spoofedUserAuthToken = token)
                            // The save is launched in the repo's scope without waiting, so
                            // onSuccess below may run before the spoofed user is stored.
                            userRepo.scope.launch {
                                userRepo.saveUser(spoofedUser)
                            }
                        }
                        // Success is reported even when the body has no token, and in that case
                        // nothing is saved.
                        callback.onSuccess()
                    } else {
                        Timber.e(ApiException(resp))
                        ErrorHandler.showError(resp, false)
                        callback.onFailure()
                    }
                }
            } catch (ex: Exception) {
                Timber.e(ex)
                withContext(Dispatchers.Main) {
                    ErrorHandler.showError(null, ex)
                    callback.onFailure()
                }
            }
        }
    }

    /**
     * The admin flag comes from the repo's user flow value, not from this instance. Any instance
     * that is spoofing also counts as admin.
     */
    fun isAdmin(): Boolean {
        val user = App.getInstance().getUserRepo().userFlow.asStateFlow().value
        return user?.admin == true || this.isCurrentlySpoofingUser()
    }

    fun isCurrentlySpoofingUser(): Boolean {
        // Both spoof fields must be non-null. isSpoofing below checks only the email, so a user
        // with a spoofed email but no token is spoofing there but not here.
        return this.spoofedUserEmail != null && this.spoofedUserAuthToken != null
    }

    @Deprecated(message = "only used in registry")
    fun isRegistryOwner(): Boolean {
        val app = App.getInstance()
        val localDataRepo = app.debugLocalDataRepo
        val localData = localDataRepo.getLocalData()

        // A debug local-data override makes every user a partner.
        if (localData?.overrideRegistryAsPartner == true) {
            return false
        }

        // determine if user is partner, or owner
        if (AuthSession.getSession().hasCollaborator()) {
            // The user is a partner if realEmail matches any collaborator email, ignoring case.
            // Otherwise the user is the owner, which includes the case of no collaborators or a
            // null realEmail.
            for (collaborator in AuthSession.getSession().collaborators) {
                if (collaborator.email.equals(this.realEmail, ignoreCase = true)) {
                    return false
                }
            }
        }
        return true
    }

    fun isRegistryPartner(): Boolean {
        return !this.isRegistryOwner()
    }

    val isSpoofing: Boolean
        get() = spoofedUserEmail != null

    /**
     * This depends only on whether SessionStore has a stored session, not on any field of this
     * user.
     */
    val isValid: Boolean
        get() = SessionStore.load() != null

    /**
     * Sends date.toString() as the due date for userId. The raw response goes to onSuccess, and
     * any exception goes to onFailure, both on Main.
     */
    fun saveDueDateToServer(
        date: BirthDate,
        callback: ApiCallback<Any?>
    ) {
        val app = App.getInstance()
        val scope = app.scope
        scope.launch(Dispatchers.IO) {
            try {
                val response = PartnerService.updateUser(
                    userId,
                    dueDateString = date.toString()
                )
                withContext(Dispatchers.Main) {
                    callback.onSuccess(response)
                }
            } catch (ex: Exception) {
                withContext(Dispatchers.Main) {
                    callback.onFailure(ex)
                }
            }
        }
    }

    fun saveDueDateUnknownToServer(callback: ApiCallback<Any?>) {
        val app = App.getInstance()
        val scope = app.scope
        scope.launch(Dispatchers.IO) {
            try {
                // Sends an empty due date string with overrideDueDateUnknown set to true.
                val response = PartnerService.updateUser(userId, dueDateString = "", overrideDueDateUnknown = true)
                withContext(Dispatchers.Main) {
                    callback.onSuccess(response)
                }
            } catch (ex: Exception) {
                withContext(Dispatchers.Main) {
                    callback.onFailure(ex)
                }
            }
        }
    }

    /**
     * Credit syncs when it has never synced, or once five minutes have passed. For example, last
     * synced at 1,000,000 ms gives a next sync at 1,300,000. At 1,299,999 this returns false, and
     * at 1,300,000 it returns true.
     */
    fun shouldSyncCredit(): Boolean {
        if (this.userCreditLastSynced == null) {
            return true
        }
        val nextSync = this.userCreditLastSynced!! + USER_CREDIT_SYNC_THRESHOLD_MILLIS
        return System.currentTimeMillis() >= nextSync
    }

    /**
     * The callback is optional. A successful response with a null userCredit still reports success
     * but leaves the stored credit unchanged.
     */
    fun syncUserCredit(callback: SimpleCallbackInterface? = null) {
        val app = App.getInstance()
        val scope = app.scope
        scope.launch(Dispatchers.IO) {
            try {
                val resp = PartnerService.apiService.getUserCredit()
                withContext(Dispatchers.Main) {
                    val body = resp.body()
                    if (resp.raw().isSuccessful && body != null) {
                        val userCredit = body.userCredit
                        if (userCredit != null) {
                            App.getInstance().getUserRepo().updateUserCredit(userCredit)
                        }
                        callback?.onSuccess()
                    } else {
                        Timber.e(ApiException(resp))
                        ErrorHandler.showError(resp, false)
                        callback?.onFailure()
                    }
                }
            } catch (ex: Exception) {
                Timber.e(ex)
                withContext(Dispatchers.Main) {
                    ErrorHandler.showError(null, ex)
                    callback?.onFailure()
                }
            }
        }
    }

    /**
     * Returns a new User and leaves this one unchanged. The caller must store the result for the
     * new credentials to take effect.
     */
    fun updateAuthCredentials(headers: Headers): User {
        // The token and the cookie fields below keep their current values when the response has
        // none.
        var token = headers[HEADER_X_TOKEN]
        if (token == null) token = this.authToken
        var cookieSession = getCookieSession(headers)
        var cookieSessionExpiration = getCookieSessionExpiration(headers)
        var cookieUserCredentials = getCookieUserCredentials(headers)
        var cookieUserCredentialsExpiration = getCookieUserCredentialsExpiration(headers)
        if (cookieSession == null) cookieSession = this.cookieSession
        if (cookieSessionExpiration == null) cookieSessionExpiration = this.cookieSessionExpiration
        if (cookieUserCredentials == null) cookieUserCredentials = this.cookieUserCredentials
        if (cookieUserCredentialsExpiration == null) cookieUserCredentialsExpiration = this.cookieUserCredentialsExpiration
        // Only the token and the four cookie fields change. Ids, email, spoof fields and credit
        // carry over from this instance.
        return this.copy(
            authToken = token,
            cookieSession = cookieSession,
            cookieSessionExpiration = cookieSessionExpiration,
            cookieUserCredentials = cookieUserCredentials,
            cookieUserCredentialsExpiration = cookieUserCredentialsExpiration,
        )
    }

    companion object {
        const val ARRIVAL_DATE_UPDATED: String = "st.babyli.babylist.ARRIVAL_DATE_UPDATED"
        const val USER_SYNC_COMPLETE: String = "st.babyli.babylist.USER_SYNC_COMPLETE"

        // Private
        private const val COOKIE_BABYLIST_SESSION = "_babylist_session"
        private const val COOKIE_BL_REGISTRY_USER_CREDENTIALS = "bl_registry%2Fuser_credentials"
        private const val COOKIE_EXPIRES = "expires"
        /**
         * Header names are compared with == against this lowercase text, so the match is
         * case-sensitive on the names Headers yields.
         */
        private const val HEADER_SET_COOKIE = "set-cookie"

        //Public
        const val HEADER_X_TOKEN = "x-token"

        // minimum is 5 minutes
        private const val USER_CREDIT_SYNC_THRESHOLD_MILLIS = 60_000L * 5

        /**
         * Scans every set-cookie header, splits it on ";" and then each segment on "=". A segment
         * whose trimmed name equals cookieName is appended as it stands, name and leading spaces
         * included. For example, "_babylist_session=abc; path=/" yields "_babylist_session=abc".
         * Several matches are joined with no separator, and the result is null when nothing
         * matches.
         */
        private fun getCookie(headers: Headers, cookieName: String): String? {
            var cookie: String? = null
            for (pair in headers) {
                if (pair.first == HEADER_SET_COOKIE) {
                    val keylValues = pair.second.split(";")
                    for (keyValue in keylValues) {
                        // A value that itself contains "=" splits into more than two parts, so
                        // that segment is not taken.
                        val pair = keyValue.split("=", ignoreCase = false)
                        if (pair.size == 2 && pair[0].trim() == cookieName) {
                            if (cookie == null) {
                                cookie = ""
                            }
                            cookie += keyValue
                        }
                    }
                }
            }
            return cookie
        }

        /**
         * Finds the expires attribute of the headers that mention the cookie. For example, "x=1;
         * expires=T" gives "T". When several headers match, the last expires value wins. The value
         * keeps any text after "=" exactly as sent.
         */
        private fun getCookieExpiration(headers: Headers, cookieName: String): String? {
            var cookieExpiration: String? = null
            for (pair in headers) {
                // The header is picked by a substring match anywhere in its text, so a header that
                // only mentions cookieName elsewhere also counts.
                if (pair.first == HEADER_SET_COOKIE && pair.second.contains(cookieName)) {
                    val keylValues = pair.second.split(";")
                    for (keyValue in keylValues) {
                        val pair = keyValue.split("=", ignoreCase = false)
                        if (pair.size == 2 && pair[0].trim() == COOKIE_EXPIRES) {
                            cookieExpiration = pair[1]
                        }
                    }
                }
            }
            return cookieExpiration
        }

        /**
         * These public wrappers are what updateAuthCredentials uses to read each cookie and its
         * expiry.
         */
        fun getCookieSession(headers: Headers): String? {
            return getCookie(headers, COOKIE_BABYLIST_SESSION)
        }

        fun getCookieSessionExpiration(headers: Headers): String? {
            return getCookieExpiration(headers, COOKIE_BABYLIST_SESSION)
        }

        fun getCookieUserCredentials(headers: Headers): String? {
            return getCookie(headers, COOKIE_BL_REGISTRY_USER_CREDENTIALS)
        }

        fun getCookieUserCredentialsExpiration(headers: Headers): String? {
            return getCookieExpiration(headers, COOKIE_BL_REGISTRY_USER_CREDENTIALS)
        }
    }
}
