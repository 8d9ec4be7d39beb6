/*
 * Password credential of the fixed Android password type. An empty password is rejected through
 * throwIllegal, and the bundle is passed to the base class.
 */
package unnamed

import android.os.Bundle

class PasswordCredential constructor(password: String, data: Bundle) :
    CredentialBase("android.credentials.TYPE_PASSWORD_CREDENTIAL", data) {

    init {
        if (password.isEmpty()) {
            IllegalArgumentErrors.throwIllegal("password should not be empty")
        }
    }
}
