/*
 * Keeps a signed-in user's token, two cookies with their expiry strings and an optional spoofed
 * identity, and refreshes them from HTTP responses. updateAuthCredentials returns a changed copy
 * instead of mutating. It reads the x-token header directly and gets each cookie through the
 * companion's parsers, which scan the raw text of every set-cookie header.
 */
package st.babyli.babylist.model.user

import okhttp3.Headers

data class UserAuth(
    var id: Int = 0,
    var userId: Int = -1,
    var authToken: String? = null,
    var email: String? = null,
    var cookieSession: String? = null,
    var cookieSessionExpiration: String? = null,
    var cookieUserCredentials: String? = null,
    var cookieUserCredentialsExpiration: String? = null,
    var spoofedUserEmail: String? = null,
    var spoofedUserAuthToken: String? = null
) {
    /**
     * True only when both spoofed fields are set; isSpoofing below needs just the email.
     */
    val isCurrentlySpoofingUser: Boolean
        get() = spoofedUserEmail != null && spoofedUserAuthToken != null

    val isSpoofing: Boolean
        get() = spoofedUserEmail != null

    fun updateAuthCredentials(headers: Headers): UserAuth {
        // Each cookie field keeps its current value when no matching set-cookie header arrives,
        // but authToken takes the header as-is, so a response without x-token yields null.
        return copy(
            authToken = headers[HEADER_X_TOKEN],
            cookieSession = getCookieSession(headers) ?: cookieSession,
            cookieSessionExpiration = getCookieSessionExpiration(headers) ?: cookieSessionExpiration,
            cookieUserCredentials = getCookieUserCredentials(headers) ?: cookieUserCredentials,
            cookieUserCredentialsExpiration = getCookieUserCredentialsExpiration(headers)
                ?: cookieUserCredentialsExpiration
        )
    }

    companion object {
        const val HEADER_X_TOKEN = "x-token"
        private const val HEADER_SET_COOKIE = "set-cookie"
        private const val COOKIE_BABYLIST_SESSION = "_babylist_session"
        private const val COOKIE_BL_REGISTRY_USER_CREDENTIALS = "bl_registry%2Fuser_credentials"
        private const val COOKIE_EXPIRES = "expires"

        /**
         * Joins every segment named exactly cookieName across all set-cookie headers and keeps the
         * raw segment text, name included. For "set-cookie: _babylist_session=abc; path=/" it
         * returns "_babylist_session=abc". A segment counts only when splitting on "=" gives
         * exactly two parts, and the result is null when nothing matches.
         */
        private fun getCookie(headers: Headers, cookieName: String): String? {
            var cookies: String? = null
            for ((name, value) in headers) {
                // The comparison is case-sensitive, so only lowercase header names are seen.
                if (name == HEADER_SET_COOKIE) {
                    val valueSplit = value.split(";")
                    for (string in valueSplit) {
                        val split = string.split("=")
                        if (split.size == 2 && split[0].trim() == cookieName) {
                            if (cookies == null) {
                                cookies = ""
                            }
                            cookies = cookies + string
                        }
                    }
                }
            }
            return cookies
        }

        /**
         * Picks headers by a plain substring check on the cookie name, then takes the text after
         * "expires=" unchanged; when several headers match, the last one wins.
         */
        private fun getCookieExpiration(headers: Headers, cookieName: String): String? {
            var expires: String? = null
            for ((name, value) in headers) {
                if (name == HEADER_SET_COOKIE) {
                    if (value.contains(cookieName)) {
                        val valueSplit = value.split(";")
                        for (string in valueSplit) {
                            val split = string.split("=")
                            if (split.size == 2 && split[0].trim() == COOKIE_EXPIRES) {
                                expires = split[1]
                            }
                        }
                    }
                }
            }
            return expires
        }

        fun getCookieSession(headers: Headers): String? = getCookie(headers, COOKIE_BABYLIST_SESSION)

        fun getCookieSessionExpiration(headers: Headers): String? =
            getCookieExpiration(headers, COOKIE_BABYLIST_SESSION)

        fun getCookieUserCredentials(headers: Headers): String? =
            getCookie(headers, COOKIE_BL_REGISTRY_USER_CREDENTIALS)

        fun getCookieUserCredentialsExpiration(headers: Headers): String? =
            getCookieExpiration(headers, COOKIE_BL_REGISTRY_USER_CREDENTIALS)
    }
}
