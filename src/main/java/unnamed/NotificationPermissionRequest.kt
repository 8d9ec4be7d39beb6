/*
 * Requests notification permission unless the checker declines, or on S_V2 and later every channel
 * has the owner's channel id.
 */
package unnamed

import android.os.Build

class NotificationPermissionRequest(private val owner: NotificationOwner) : Invokable
{
    override fun invoke()
    {
        if(!NotificationPermissionChecker.shouldRequest(owner))
        {
            return
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2)
        {
            // Nothing to request while every channel has the owner's channel id
            if(owner.channels.all { channel -> channel.id == owner.channelId })
            {
                // An empty channel list also returns here.
                return
            }
        }

        PermissionRequester.request(owner)
    }
}
