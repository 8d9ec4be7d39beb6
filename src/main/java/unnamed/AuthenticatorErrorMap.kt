/*
 * Maps WebAuthn error codes to ready-made exception instances and holds two standalone helpers.
 * One decodes the Base64url challenge of a request JSON to bytes, and the other reads a package's
 * long version code. None of them share state.
 */
package unnamed

import android.content.pm.PackageInfo
import android.util.Base64
import org.json.JSONException
import org.json.JSONObject

object AuthenticatorErrorMap {
    /**
     * linkedMapOf keeps the listed order for iteration. Each value is one instance, built when the
     * object initializes and handed out on every lookup. A code with no entry yields null from
     * get.
     */
    val errorMap: LinkedHashMap<WebAuthnErrorCode, BaseException> =
            linkedMapOf(
                    Pair(WebAuthnErrorCode.UNKNOWN_ERR, UnknownErrorException()),
                    Pair(WebAuthnErrorCode.ABORT_ERR, AbortErrorException()),
                    Pair(WebAuthnErrorCode.ATTESTATION_NOT_PRIVATE_ERR, AttestationNotPrivateException()),
                    Pair(WebAuthnErrorCode.CONSTRAINT_ERR, ConstraintErrorException()),
                    Pair(WebAuthnErrorCode.DATA_ERR, DataErrorException()),
                    Pair(WebAuthnErrorCode.INVALID_STATE_ERR, InvalidStateException()),
                    Pair(WebAuthnErrorCode.ENCODING_ERR, EncodingErrorException()),
                    Pair(WebAuthnErrorCode.NETWORK_ERR, NetworkErrorException()),
                    Pair(WebAuthnErrorCode.NOT_ALLOWED_ERR, NotAllowedErrorException()),
                    Pair(WebAuthnErrorCode.NOT_SUPPORTED_ERR, CredentialTypeNotSupportedException()),
                    Pair(WebAuthnErrorCode.SECURITY_ERR, SecurityErrorException()),
                    Pair(WebAuthnErrorCode.TIMEOUT_ERR, CredentialTimeoutError()),
            )

    object ChallengeDecoder {
        /*
         * Function that extracts challenge from [JSONObject] passed as an argument and decodes
         * into [ByteArray].
         */
        fun decodeChallenge(requestInfo: JSONObject): ByteArray {
            // A missing key and an empty value both end up as "" and throw JSONException.
            // Malformed Base64 makes decode throw IllegalArgumentException instead.
            val challengeB64 =
                    requestInfo.optString("challenge", "").ifEmpty {
                        throw JSONException("Challenge not found in request or is unexpectedly empty")
                    }
            return Base64.decode(challengeB64, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        }
    }

    object PackageVersions {
        @JvmStatic
        fun versionCodeOf(info: PackageInfo): Long = info.longVersionCode
    }

}
