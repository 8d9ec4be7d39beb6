// Stand-in for the Zendesk Chat SDK's JWT identity callback (unserved by the registry): the SDK
// asks the app for a token and the app answers through the completion.
package zendesk.chat;

public interface JwtAuthenticator {
    void getToken(JwtCompletion completion);

    interface JwtCompletion {
        void onTokenLoaded(String jwt);

        void onError();
    }
}
