/*
 * On click, copies the registry URL to the clipboard through the fragment's host, then records a
 * copy-icon tap under the appearance settings location.
 */
package unnamed

import android.view.View

import st.babyli.babylist.model.registry.Registry

class RegistryUrlClickListener(
    val fragment: RegistryEditFragment,
    val registry: Registry,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        ClipboardHelper(fragment.host).copyToClipboard(text = registry.url)
        fragment.eventTracker.trackTap(AnalyticsEvents.EventLocation.APPEARANCE_SETTINGS, ShareOption.CopyIconAction)
    }
}
