// Stand-in for the YouTube Android Player API (binds to the YouTube app's player service on the
// device; no registry serves it): the check that the service's package is signed by its
// publisher. This stand-in holds no publisher signature, so it trusts no package (a device
// without the YouTube app fails earlier: its package is not found).
package youtube

import android.content.pm.PackageInfo

object SignatureVerifier {
    fun isTrusted(packageInfo: PackageInfo): Boolean = false
}
