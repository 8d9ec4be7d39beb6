/*
 * Open class passing request, result bundles and initialized keys unchanged to BundleStateBase.
 */
package unnamed

import android.os.Bundle

open class BundleBackedState(
    requestBundle: Bundle,
    resultBundle: Bundle,
    initializedKeys: Set<String?>
) : BundleStateBase(requestBundle, resultBundle, initializedKeys)
