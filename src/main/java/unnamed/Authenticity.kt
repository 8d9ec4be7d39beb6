package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Proof that a person, not a script, signs in: a challenge token with the kind and version of the
 * challenge that produced it (the callers send reCAPTCHA v3 tokens).
 */
data class Authenticity(
    @SerializedName("token") val token: String,
    @SerializedName("provider") val provider: String,
    @SerializedName("version") val version: String,
)
