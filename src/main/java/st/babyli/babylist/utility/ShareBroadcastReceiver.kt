/*
 * Handles the broadcast that follows a share-chooser selection and records one analytics event for
 * it. The location and the kind of link come from companion fields that the code starting the
 * share must set first. The chosen app's package becomes the share option, and shareTarget decides
 * which tracking call is made.
 */
package st.babyli.babylist.utility

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import unnamed.AnalyticsEvents
import unnamed.ShareOption
import unnamed.ShareTarget

/*
 * This intercepts the event of a share action.
 * Depending on how you call the share activity the sharing target comes in via intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT")
 */
class ShareBroadcastReceiver : BroadcastReceiver() {

    /**
     * These are process-wide static fields, and onReceive only reads them.
     */
    companion object {
        var shareTarget: ShareTarget = ShareTarget.RegistryLink
        var pendingShareMessage: AnalyticsEvents.EventLocation? = null
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if(intent == null) {
            return
        }
        // Without a pending location there is nothing to attribute, so the broadcast is ignored.
        val location = pendingShareMessage ?: return
        val eventTracker = EventTracker.Provider2.getInstance()
        // API 33 adds the typed getParcelableExtra, and older versions fall back to the deprecated
        // untyped form.
        val component = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent
                .getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT", ComponentName::class.java)
        } else {
            @Suppress("DEPRECATION") intent
                .getParcelableExtra<ComponentName>("android.intent.extra.CHOSEN_COMPONENT")
        }
        val packageName = component?.packageName
        // shareOption stays null when the chooser reports no component.
        val shareOption = if(component != null && packageName != null) ShareOption.OtherAction(packageName) else null

        when (shareTarget) {
            ShareTarget.RegistryLink,
                ->
                eventTracker.trackTap(
                    location,
                    shareOption
                )

            ShareTarget.PregistryLink ->
                eventTracker.trackCtaClick(
                    location,
                    shareOption
                )

            // These targets record no event.
            ShareTarget.Email,
            ShareTarget.MessagesSms,
            ShareTarget.MessagesMms,
            ->
                null
        }
    }

}
