// Stand-in for the Zendesk Chat SDK's push provider (unserved by the registry). It keeps the
// registered token and reads chat pushes from their data fields; nothing goes to a server.
package zendesk.chat;

import java.util.Map;

public final class PushNotificationsProvider {
    private String pushToken;

    public void registerPushToken(String token) {
        pushToken = token;
    }

    public String getPushToken() {
        return pushToken;
    }

    /** Null when the data holds no chat message type. */
    public PushData processPushNotification(Map<String, String> data) {
        String type = data.get("type");
        if (type == null) {
            return null;
        }
        PushData.Type parsed;
        try {
            parsed = PushData.Type.valueOf(type.toUpperCase(java.util.Locale.US));
        } catch (IllegalArgumentException e) {
            return null;
        }
        return new PushData(data.get("author"), data.get("message"), parsed);
    }
}
