// Stand-in for the Zendesk Chat SDK's providers holder (unserved by the registry).
package zendesk.chat;

public final class Providers {
    private final PushNotificationsProvider pushNotificationsProvider = new PushNotificationsProvider();
    final String accountKey;
    final String appId;

    Providers(String accountKey, String appId) {
        this.accountKey = accountKey;
        this.appId = appId;
    }

    public PushNotificationsProvider pushNotificationsProvider() {
        return pushNotificationsProvider;
    }
}
