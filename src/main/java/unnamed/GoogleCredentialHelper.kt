/*
 * Requests a Google ID token credential through CredentialManager, using the server client ID read
 * from resources, and turns the response into CredentialData. There are three outcomes: null when
 * the credential call throws GetCredentialException, a failure Result for a BaseMessageException
 * or an unsupported or unparsable credential, and a success Result holding the name, email and ID
 * token.
 */
package unnamed

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential as TypedBundle
import androidx.credentials.GetCredentialRequest as CredentialRequest
import androidx.credentials.GetCredentialResponse as CredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption as GoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential as GoogleIdTokenParser
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException as InvalidGoogleIdTokenException
import timber.log.Timber

class GoogleCredentialHelper(
    @JvmField val context: Context,
    @JvmField val credentialClient: CredentialManager
) {
    /**
     * Read once, when the helper is constructed.
     */
    @JvmField
    val serverClientId: String = context.getString(R.string.server_client_id)

    suspend fun getGoogleCredential(): Result<CredentialData>? {
        logger().i("getGoogleSignInCredential")
        val option = GoogleIdOption.Builder().setServerClientId(serverClientId).build()
        val options = ArrayList<GoogleIdOption>()
        options.add(option)
        // The request carries exactly one option, the Google ID option.
        val request = CredentialRequest(options.toList())
        return try {
            val response = credentialClient.getCredential(context, request)
            handleCredentialResponse(response)
        } catch (e: GetCredentialException) {
            logger().i(e.message)
            return null
        } catch (e: BaseMessageException) {
            logger().e(e)
            Result.failure(e)
        }
    }

    data class CredentialData(
        val firstName: String?,
        val lastName: String?,
        val email: String,
        val idToken: String
    )

    companion object {
        @JvmStatic
        fun logger(): timber.log.Timber.Forest {
            val tree = Timber
            tree.tag("GoogleCredentialUtil")
            return tree
        }

        @JvmStatic
        fun handleCredentialResponse(response: CredentialResponse): Result<CredentialData> {
            logger().i("credential response received")
            val credential = response.credential
            return if (credential is TypedBundle) {
                val type = credential.type
                if (type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                    try {
                        val googleIdToken = GoogleIdTokenParser.createFrom(credential.data)
                        val result = CredentialData(
                            firstName = googleIdToken.givenName,
                            lastName = googleIdToken.familyName,
                            email = googleIdToken.id,
                            idToken = googleIdToken.idToken
                        )
                        Result.success(result)
                    } catch (e: InvalidGoogleIdTokenException) {
                        logger().e(e, "Received an invalid google id token response")
                        Result.failure(e)
                    }
                } else {
                    val e = IllegalArgumentException("Unsupported type of credential: type - $type")
                    logger().e(e)
                    Result.failure(e)
                }
            } else {
                val e = IllegalArgumentException("Unsupported credential ${credential.javaClass}")
                logger().e(e)
                Result.failure(e)
            }
        }
    }
}
