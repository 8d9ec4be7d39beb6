/*
 * Promotes a VoiceSessionService to the foreground with notification id 9201. The service type
 * argument passes unchanged when it is 0 or -1, and is bit-masked otherwise.
 */
package unnamed;

import ai.sierra.sdk.VoiceSessionService;

import android.app.Notification;

public final class ForegroundServiceStarter {
    public static void startForegroundCompat(VoiceSessionService voiceSessionService, Notification notification, int i) {
        if (i == 0 || i == -1) {
            voiceSessionService.startForeground(9201, notification, i);
        } else {
            voiceSessionService.startForeground(9201, notification, i & 0x40000fff);
        }
    }
}
