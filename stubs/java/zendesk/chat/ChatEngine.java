// Stand-in for the Zendesk Chat SDK's messaging engine (unserved by the registry): the engine the
// messaging screen is opened with. It talks to no server.
package zendesk.chat;

import zendesk.classic.messaging.Engine;

public final class ChatEngine implements Engine {
    private ChatEngine() {}

    public static Engine engine() {
        return new ChatEngine();
    }
}
