package unnamed

/**
 * A Firebase Installation (FID) identifier and token.
 */
data class FirebaseInstallationId(val fid: String?, val authToken: String?)
